/*
 * Defines the result contract for an operations report and the tree of exchange structures it is
 * filled with. The report has fourteen top-level sections, from energy balance, anomalies and
 * unavailability to wind, steam, spill, load curve, events, measures, products, fuel, starts and
 * operating hours. Each nested class extends ExchangeStructure3. Its protected constructor
 * registers its own simple fields (ExchangeVariable) and child structures, and it stores the start
 * index each append call returns. Its public no-argument constructor supplies the wire name and
 * the repeatable and mandatory flags, then installs a StructureArrangerNudeImpl2. Setters write at
 * that start index plus a fixed position and then call the matching update method. Date setters
 * first convert the value using the user of the Session that the root class keeps per thread.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.Session;
import isf.servlets.StructureArrangerNudeImpl2;
import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;
import isf.servlets.ExchangeVariable_DateTime;
import java.util.Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Int;

/**
 * Declares one setter per top-level section, fourteen in all, each taking the nested section type
 * of the same name and able to throw InvalidResult. The root class __CenOpePaDiEnel__ below has a
 * setter with the same name and parameter type for each of them.
 */
public interface ICenOpePaDiEnelResult extends Result,IValidable {

	//	Implements this method using the following field structure:
	//  _BalEne                Field name: BalEne
	public abstract void setBalEne(BalEne myBalEne) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _Anomaly
	public abstract void setAnomaly(Anomaly myAnomaly) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _UnavailabilityList
	public abstract void setUnavailabilityList(UnavailabilityList myUnavailabilityList) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _UnavailabilitySummary
	public abstract void setUnavailabilitySummary(UnavailabilitySummary myUnavailabilitySummary) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _SpeedWind
	public abstract void setSpeedWind(SpeedWind mySpeedWind) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _Steam
	public abstract void setSteam(Steam mySteam) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _Spill
	public abstract void setSpill(Spill mySpill) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _LoadCurve
	public abstract void setLoadCurve(LoadCurve myLoadCurve) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _Eventy
	public abstract void setEventy(Eventy myEventy) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _PMeasure
	public abstract void setPMeasure(PMeasure myPMeasure) throws InvalidResult;
	
	//	Implements this method using the following field structure:
	//  _Product
	public abstract void setProduct(Product myProduct) throws InvalidResult;
	
	//	Implements this method using the following field structure:
	//  _ConsComb
	public abstract void setConsComb(ConsComb myConsComb) throws InvalidResult;
	
	//	Implements this method using the following field structure:
	//  _Arranques
	public abstract void setArranques(Arranques myArranques) throws InvalidResult;

	//	Implements this method using the following field structure:
	//  _HoraFunc
	public abstract void setHoraFunc(HoraFunc myHoraFunc) throws InvalidResult;

	//	ROOT COMPLEX DATA STRUCTURE
	//	This class defines the root field structure of the exchange structure sent to the client
	static public class __CenOpePaDiEnel__ extends ExchangeStructure3 {
		/**
		 * Start index of this root's fourteen child definitions inside the inherited
		 * complexDefinitions array. The setters add 0 to 13 to it, so the order of the array built
		 * in the protected constructor decides which section each setter reaches.
		 */
		private int nInitialComplexDefinition;
		/**
		 * This is held per thread, so writeSession replaces the Session only for the calling
		 * thread.
		 */
		static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>(){
			// Runs only when a thread reads SESSION with no value set and none inherited. Such a
			// thread gets a newly constructed Session instead of null. Because the ThreadLocal is
			// inheritable, a thread started after its parent called writeSession begins with the
			// parent's Session rather than calling this.
			protected Session initialValue() {
					// A new Session is created for each thread that reaches this point; threads
					// never share a default instance.
					return new Session();	
			}
		};

		/**
		 * Registers the fourteen sections in one append. Their order here (BalEne at +0, Anomaly
		 * +1, UnavailabilityList +2, UnavailabilitySummary +3, SpeedWind +4, Steam +5, Spill +6,
		 * LoadCurve +7, Eventy +8, PMeasure +9, Product +10, ConsComb +11, Arranques +12, HoraFunc
		 * +13) is the contract every setter below depends on.
		 */
		protected __CenOpePaDiEnel__(String strName,boolean bRepeatable,boolean bMandatory) {
			 // Hands the name and both flags to ExchangeStructure3 before any definitions are
			 // appended; Java requires this call first.
			 super(strName,bRepeatable,bMandatory);
			 //	This must be initialized in the Constructor Method
			 ExchangeStructure[] complexDefinitions = {
				new BalEne(),
				new Anomaly(),
				new UnavailabilityList(),
				new UnavailabilitySummary(),
				new SpeedWind(),
				new Steam(),
				new Spill(),
				new LoadCurve(),
				new Eventy(),
				new PMeasure(),
				new Product(),
				new ConsComb(),
				new Arranques(),
				new HoraFunc()
				};
			// Inside this constructor the local array named complexDefinitions hides the inherited
			// field of the same name. The setters therefore index the inherited field, starting at
			// the value stored here, and never touch this local array.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		  }
			
		/**
		 * Builds the root named CenOpePaDiEnel, neither repeatable nor mandatory. It delegates
		 * first, so all fourteen children are registered before writeArranger installs the
		 * arranger over this instance.
		 */
		public __CenOpePaDiEnel__() {
			//	This must be changed if needing different names for reading and writing!!!...
			this("CenOpePaDiEnel",false,false);
			//	This must be initialized in the Constructor Method
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Replaces the Session of the calling thread, so the change is seen by all instances used
		 * on that thread.
		 */
		void writeSession( Session session ){
			// Threads already running keep whatever Session they hold. Only threads created after
			// this call, from this thread, inherit the new one, because inheritance happens when
			// the child thread is constructed.
			SESSION.set(session); 
		}
		
		/**
		 * Package-private read of the per-thread Session. The nested date setters read SESSION
		 * directly instead of calling this, so both paths yield the same object for a given
		 * thread.
		 */
		Session readSession(){
			// Falls back to initialValue when the thread has neither set nor inherited a Session,
			// so this never returns the ThreadLocal's absent state.
			return SESSION.get();
		}
	
		//	Implements this method using the following field structure:
		//  _BalEne                Field name: BalEne
		public void setBalEne(BalEne myBalEne) throws InvalidResult {
			// Slot +0 is BalEne. It is built non-repeatable, so it is stored through
			// writeOnlyInstance, which takes one instance, rather than addInstance. If this throws
			// InvalidResult, the update on the next line does not run.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myBalEne);
			// Uses the same offset +0 as the write above. Both calls must name one slot, or the
			// update would run on a different section from the one just written.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		//	Implements this method using the following field structure:
		//  _Anomaly
		public void setAnomaly(Anomaly myAnomaly) throws InvalidResult {
			// Slot +1 is the Anomaly section. Its public constructor names it "Anomaly" and marks
			// it non-repeatable, hence the single-instance write.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myAnomaly);
			// Follows the write so the update sees the Anomaly instance just stored at slot +1.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		//	Implements this method using the following field structure:
		//  _UnavailabilityList
		public void setUnavailabilityList(UnavailabilityList myUnavailabilityList) throws InvalidResult {
			// Slot +2 is UnavailabilityList. The section holds a repeatable list inside it, but
			// the section itself is a single instance here.
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myUnavailabilityList);
			// Same offset +2 as the write; keep both indices in step if sections are reordered in
			// the constructor.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		//	Implements this method using the following field structure:
		//  _UnavailabilitySummary
		public void setUnavailabilitySummary(UnavailabilitySummary myUnavailabilitySummary) throws InvalidResult {
			// Slot +3 is UnavailabilitySummary. It is a different class from UnavailabilityList
			// even though both hold per-element rows.
			readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myUnavailabilitySummary);
			// Update for slot +3, run only after the write succeeded.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
		}

		//	Implements this method using the following field structure:
		//  _SpeedWind
		public void setSpeedWind(SpeedWind mySpeedWind) throws InvalidResult {
			// Slot +4 is SpeedWind, whose repeatable Speeds rows are added on the SpeedWind object
			// before or after it is set here.
			readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(mySpeedWind);
			// Update for the SpeedWind slot +4.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
		}

		//	Implements this method using the following field structure:
		//  _Steam
		public void setSteam(Steam mySteam) throws InvalidResult {
			// Slot +5 is Steam. Its nested List rows carry five measurement substructures each.
			readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(mySteam);
			// Update for the Steam slot +5, matching the write above.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
		}

		//	Implements this method using the following field structure:
		//  _Spill
		public void setSpill(Spill mySpill) throws InvalidResult {
			// Slot +6 is Spill, whose rows carry start and end dates converted through the
			// thread's Session.
			readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(mySpill);
			// Update for slot +6. An InvalidResult from here reaches the caller after the write
			// has already happened.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
		}

		//	Implements this method using the following field structure:
		//  _LoadCurve
		public void setLoadCurve(LoadCurve myLoadCurve) throws InvalidResult {
			// Slot +7 is LoadCurve. It wraps repeatable Powers rows, each with Gross and Net
			// substructures.
			readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myLoadCurve);
			// Update for the LoadCurve slot +7.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
		}

		//	Implements this method using the following field structure:
		//  _Eventy
		public void setEventy(Eventy myEventy) throws InvalidResult {
			// Slot +8 is Eventy, the events section whose rows include three date fields and an
			// integer plan field.
			readFinalStructureForWrite(nInitialComplexDefinition + 8).writeOnlyInstance(myEventy);
			// Update for slot +8.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 8]);
		}

		//	Implements this method using the following field structure:
		//  _PMeasure
		public void setPMeasure(PMeasure myPMeasure) throws InvalidResult {
			// Slot +9 is PMeasure. Its rows use a different node hierarchy (ct_asta, id_elemento)
			// from the id_secuencial fields most sections use.
			readFinalStructureForWrite(nInitialComplexDefinition + 9).writeOnlyInstance(myPMeasure);
			// Update for slot +9, called with the inherited definition, not the instance passed
			// in.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 9]);
		}

		//	Implements this method using the following field structure:
		//  _Product
		public void setProduct(Product myProduct) throws InvalidResult {
			// Slot +10 is Product, whose rows hold nine single-instance measurement substructures.
			readFinalStructureForWrite(nInitialComplexDefinition + 10).writeOnlyInstance(myProduct);
			// Update for the Product slot +10.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 10]);
		}

		//	Implements this method using the following field structure:
		//  _ConsComb
		public void setConsComb(ConsComb myConsComb) throws InvalidResult {
			// Slot +11 is ConsComb. Its rows are flat, with twenty-three simple fields and no
			// substructures.
			readFinalStructureForWrite(nInitialComplexDefinition + 11).writeOnlyInstance(myConsComb);
			// Update for slot +11.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 11]);
		}

		//	Implements this method using the following field structure:
		//  _Arranques
		public void setArranques(Arranques myArranques) throws InvalidResult {
			// Slot +12 is Arranques. Its rows each have fourteen four-field substructures.
			readFinalStructureForWrite(nInitialComplexDefinition + 12).writeOnlyInstance(myArranques);
			// Update for the Arranques slot +12.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 12]);
		}

		//	Implements this method using the following field structure:
		//  _HoraFunc
		public void setHoraFunc(HoraFunc myHoraFunc) throws InvalidResult {
			// Slot +13 is HoraFunc, the last of the fourteen; +13 is the highest offset the root
			// uses.
			readFinalStructureForWrite(nInitialComplexDefinition + 13).writeOnlyInstance(myHoraFunc);
			// Update for slot +13. Adding a fifteenth section means appending to the constructor
			// array and using +14 in a new setter pair.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 13]);
		}

	}

	//  COMPLEX DATA STRUCTURE NAME: BalEne
	class BalEne extends ExchangeStructure3 {

		/**
		 * Start index of BalEne's single child definition, the repeatable Energy rows, in the
		 * inherited complexDefinitions array.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Registers only one child, so every BalEne method uses offset +0.
		 */
		protected BalEne(String strName,boolean bRepeatable,boolean bMandatory) {
			 // The name and flags arrive from the public constructor as "BalEne", false, false.
			 super(strName,bRepeatable,bMandatory);
			 //	This must be initialized in the Constructor Method
			 ExchangeStructure[] complexDefinitions = {
				new Energy()
				};
			// The local complexDefinitions hides the inherited field here as well; only the
			// returned start index is kept.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		  }

		/**
		 * BalEne is not repeatable, which matches the root's single-instance setBalEne.
		 */
		public BalEne() {
			//	This must be changed if needing different names for reading and writing!!!...
			this("BalEne",false,false);
			//	This must be initialized in the Constructor Method
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
								
		//	Implements this method using the following field structure:
		//  _Energy                Field name: energy
		public void addEnergy(Energy myEnergy) throws InvalidResult {
			// Energy is built repeatable ("energy", true), so rows are appended with addInstance.
			// Calling this twice adds two rows rather than replacing the first.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEnergy);
			// The update step follows each add, so it runs once per appended row.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes the row at position nInstance. The index is passed to removeInstance unchecked;
		 * range handling is left to that method.
		 */
		public void removeEnergy(int nInstance) throws InvalidResult {
			// Fetches the same child slot +0 that addEnergy writes to.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
			// Runs after the removal succeeds; if removeInstance throws InvalidResult, no update
			// happens.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
								
		//  DATA STRUCTURE NAME: energy
		public static class Energy extends ExchangeStructure3 {

			/**
			 * Start of this row's eight simple fields (the four hierarchy levels, each with an id
			 * and a name) in the inherited simpleDefinitions array.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Start of this row's eight measurement children, Gross through AuxInactivity, in the
			 * inherited complexDefinitions array.
			 */
			private int nInitialComplexDefinition;
			
			/**
			 * Appends simple fields first, then children. The two start indices live in separate
			 * fields because setters index two separate inherited arrays.
			 */
			protected Energy(String strName,boolean bRepeatable,boolean bMandatory) {
				// Flags come from the public constructor: repeatable true, mandatory false.
				super(strName,bRepeatable,bMandatory);
				// Field order fixes the setter offsets: id at even positions 0, 2, 4, 6 as Long,
				// and the matching name at odd positions 1, 3, 5, 7 as String.
				ExchangeVariable[] simpleDefinitions ={ //	Simple Types
					new ExchangeVariable_Long("id_secuencial_uni_neg",
					"First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg",
					"First Level Node's name. Usually a unit", true),
					new ExchangeVariable_Long("id_secuencial_impianto",
					"Second Level Node. Usually a Power Station",true),
					new ExchangeVariable_String("des_impianto",
					"Second Level Node's name. Usually a Power Station", true),
					new ExchangeVariable_Long("id_secuencial_modulo",
					"Third Level Node. Usually a Module", true),
					new ExchangeVariable_String("des_modulo",
					"Third Level Node's name. Usually a Module", true),
					new ExchangeVariable_Long("id_secuencial_elementos",
					"Reference Node. Usually a Group", true),
					new ExchangeVariable_String("des_elemento",
					"Reference Node's name. Usually a Group", true),
					};
				// Keeps the start index returned for the simple fields; the local
				// simpleDefinitions array hides the inherited field of that name inside this
				// constructor.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// The eight children, in this order, map to setter offsets +0 (Gross) through +7
				// (AuxInactivity).
				ExchangeStructure[] complexDefinitions = {
					new Gross(),
					new Net(),
					new NetNatural(),
					new NetPumpProduced(),
					new NetPumpAbsorbed(),
					new AuxiliaryConsumption(),
					new Losses(),
					new AuxInactivity()
					};
				// Start index for the children, used by setGross through setAuxInactivity.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				
			}

			/**
			 * Public form used when callers build a row to pass to BalEne.addEnergy.
			 */
			public Energy() {

				// Named "energy" and repeatable, which is why BalEne exposes add and remove
				// instead of a setter for it.
				this("energy",true,false);
				// The arranger is installed after both append calls have run in the delegated
				// constructor.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			//  Implements this method using the following field structure:
			//  _Gross                 Field name: gross
			public void setGross(Gross myGross) throws InvalidResult {
				// Gross is the first child, at offset +0. Each row holds at most one Gross,
				// replaced on each call.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGross);
				// Update with the inherited definition at the same +0 slot.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			//  Implements this method using the following field structure:
			//  _Net                   Field name: net
			public void setNet(Net myNet) throws InvalidResult {
				// Net is child +1 of this row.
				readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myNet);
				// Same +1 slot as the write above.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}
			//  Implements this method using the following field structure:
			//  _NetNatural            Field name: net_natural
			public void setNetNatural(NetNatural myNetNatural) throws InvalidResult {
				// NetNatural is child +2.
				readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myNetNatural);
				// Update for child +2.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}
			//  Implements this method using the following field structure:
			//  _NetPumpProduced       Field name: net_pump_produced
			public void setNetPumpProduced(NetPumpProduced myNetPumpProduced) throws InvalidResult {
				// NetPumpProduced is child +3; its fields use the prefix net_produced.
				readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myNetPumpProduced);
				// Update for child +3.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
			}
			//  Implements this method using the following field structure:
			//  _NetPumpAbsorbed
			public void setNetPumpAbsorbed(NetPumpAbsorbed myNetPumpAbsorbed) throws InvalidResult {
				// NetPumpAbsorbed is child +4.
				readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(myNetPumpAbsorbed);
				// Update for child +4.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
			}
			//  Implements this method using the following field structure:
			//  _AuxiliaryConsumption
			public void setAuxiliaryConsumption(AuxiliaryConsumption myAuxiliaryConsumption) throws InvalidResult {
				// AuxiliaryConsumption is child +5.
				readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(myAuxiliaryConsumption);
				// Update for child +5.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
			}
			//  Implements this method using the following field structure:
			//  _Losses
			public void setLosses(Losses myLosses) throws InvalidResult {
				// Losses is child +6.
				readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(myLosses);
				// Update for child +6.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
			}
			//  Implements this method using the following field structure:
			//  _AuxInactivity
			public void setAuxInactivity(AuxInactivity myAuxInactivity) throws InvalidResult {
				// AuxInactivity is child +7, the last of the eight registered in the constructor.
				readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myAuxInactivity);
				// Update for child +7.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialUniNeg    Field name: id_secuencial_uni_neg
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				// The long is boxed into a Long because writeFieldValueObj takes an object.
				// Position +0 is id_secuencial_uni_neg, declared with ExchangeVariable_Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdSecuencialUniNeg));
				// Called after the write, on the same definition, so it acts on the value just
				// stored.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			//  Implements this method using the following field structure:
			//  _DesUniNeg             Field name: des_uni_neg
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Position +1 is des_uni_neg, a String. A null argument is passed through
				// unchanged; how it is stored depends on writeFieldValueObj.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myDesUniNeg);
				// Update for position +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialImpianto  Field name: id_secuencial_impianto
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				// Position +2 is id_secuencial_impianto, boxed to Long like the other ids.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myIdSecuencialImpianto));
				// Update for position +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			//  Implements this method using the following field structure:
			//  _DesImpianto           Field name: des_impianto
			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				// Position +3 is des_impianto.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myDesImpianto);
				// Update for position +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialModulo    Field name: id_secuencial_modulo
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				// Position +4 is id_secuencial_modulo, boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4],new Long(myIdSecuencialModulo));
				// Update for position +4.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			//  Implements this method using the following field structure:
			//  _DesModulo             Field name: des_modulo
			public void setDesModulo(String myDesModulo) throws InvalidResult {
				// Position +5 is des_modulo.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5],myDesModulo);
				// Update for position +5.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialElementos Field name: id_secuencial_elementos
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				// Position +6 is id_secuencial_elementos. If the base index were 0, this writes
				// simpleDefinitions[6].
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6],new Long(myIdSecuencialElementos));
				// Update for position +6.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			//  Implements this method using the following field structure:
			//  _DesElemento           Field name: des_elemento
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				// Position +7 is des_elemento, the last of the eight simple fields.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7],myDesElemento);
				// Update for position +7.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			//  DATA STRUCTURE NAME: gross
			public static class Gross extends ExchangeStructure3 {

				/**
				 * Start of Gross's four String fields: value, valid, cod_med and ol.
				 */
				private int nInitialSimpleDefinition;
				
				/**
				 * Four fields only, no children, so no complex start index is kept.
				 */
				protected Gross(String strName,boolean bRepeatable,boolean bMandatory) {
					// Receives "gross", false, false from the public constructor: one instance per
					// Energy row.
					super(strName,bRepeatable,bMandatory);
					// Offsets follow this order: gross_value +0, gross_valid +1, gross_cod_med +2,
					// gross_ol +3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("gross_value","Lorda",true),
						new ExchangeVariable_String("gross_valid","Validation for Lorda",true),
						new ExchangeVariable_String("gross_cod_med","Measure code for Lorda",true),
						new ExchangeVariable_String("gross_ol","Optimist lock",true)
						};
					// The local array hides the inherited simpleDefinitions here; the setters
					// index the inherited one.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Creates the single Gross child a row stores through setGross.
				 */
				public Gross() {
					//	This must be changed if needing different names for reading and writing!!!...
					this("gross",false,false);
					//	This must be initialized in the Constructor Method
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				//  Implements this method using the following field structure:
				//  _GrossValue            Field name: gross_value
				public void setGrossValue(String myGrossValue) throws InvalidResult {
					// Writes position +0, gross_value, as a String; numbers travel as text in this
					// structure.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myGrossValue);
					// Update after the value write.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _GrossValid            Field name: gross_valid
				public void setGrossValid(String myGrossValid) throws InvalidResult {
					// Position +1, gross_valid.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myGrossValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _GrossCodMed           Field name: gross_cod_med
				public void setGrossCodMed(String myGrossCodMed) throws InvalidResult {
					// Position +2, gross_cod_med.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myGrossCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _GrossOl               Field name: gross_ol
				public void setGrossOl(String myGrossOl) throws InvalidResult {
					// Position +3, gross_ol, described in the constructor as "Optimist lock".
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myGrossOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net
			public static class Net extends ExchangeStructure3 {

				/**
				 * Start of Net's four String fields, which follow the same value, valid, cod_med,
				 * ol pattern as Gross.
				 */
				private int nInitialSimpleDefinition;
				
				/**
				 * Same four-field layout as Gross, with the prefix net.
				 */
				protected Net(String strName,boolean bRepeatable,boolean bMandatory) {
					// Flags come from the public constructor: "net", false, false.
					super(strName,bRepeatable,bMandatory);
					// net_value +0, net_valid +1, net_cod_med +2, net_ol +3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_value","Netta",true),
						new ExchangeVariable_String("net_valid","Validation for Netta",true),
						new ExchangeVariable_String("net_cod_med","Measure code for Netta",true),
						new ExchangeVariable_String("net_ol","Optimist lock",true)
						};
					// Start index for the four Net fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Single Net child of an Energy row, stored through setNet.
				 */
				public Net() {

					//	This must be changed if needing different names for reading and writing!!!...
					this("net",false,false);
					//	This must be initialized in the Constructor Method
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				//  Implements this method using the following field structure:
				//  _NetValue              Field name: net_value
				public void setNetValue(String myNetValue) throws InvalidResult {
					// Position +0, net_value.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetValid              Field name: net_valid
				public void setNetValid(String myNetValid) throws InvalidResult {
					// Position +1, net_valid.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetCodMed             Field name: net_cod_med
				public void setNetCodMed(String myNetCodMed) throws InvalidResult {
					// Position +2, net_cod_med.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetOl                 Field name: net_ol
				public void setNetOl(String myNetOl) throws InvalidResult {
					// Position +3, net_ol.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net_natural
			public static class NetNatural extends ExchangeStructure3 {

				/**
				 * Start of the four net_natural fields.
				 */
				private int nInitialSimpleDefinition;
				
				/**
				 * Same four-field layout with the prefix net_natural.
				 */
				protected NetNatural(String strName,boolean bRepeatable,boolean bMandatory) {
					// Receives "net_natural", false, false.
					super(strName,bRepeatable,bMandatory);
					// net_natural_value +0, net_natural_valid +1, net_natural_cod_med +2,
					// net_natural_ol +3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_natural_value","Naturale Netta",true),
						new ExchangeVariable_String("net_natural_valid","Validation for Naturale Netta",true),
						new ExchangeVariable_String("net_natural_cod_med","Measure code for Naturale Netta",true),
						new ExchangeVariable_String("net_natural_ol","Optimist lock",true)
						};
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setNetNatural, child +2 of the row.
				 */
				public NetNatural() {

					//	This must be changed if needing different names for reading and writing!!!...
					this("net_natural",false,false);
					//	This must be initialized in the Constructor Method
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				//  Implements this method using the following field structure:
				//  _NetNaturalValue            Field name: net_natural_value
				public void setNetNaturalValue(String myNetNaturalValue) throws InvalidResult {
					// Position +0, net_natural_value.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetNaturalValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalValid            Field name: net_natural_valid
				public void setNetNaturalValid(String myNetNaturalValid) throws InvalidResult {
					// Position +1, net_natural_valid.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetNaturalValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalCodMed           Field name: net_natural_cod_med
				public void setNetNaturalCodMed(String myNetNaturalCodMed) throws InvalidResult {
					// Position +2, net_natural_cod_med.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetNaturalCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalOl               Field name: net_natural_ol
				public void setNetNaturalOl(String myNetNaturalOl) throws InvalidResult {
					// Position +3, net_natural_ol.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetNaturalOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net_pump_produced
			public static class NetPumpProduced extends ExchangeStructure3 {

				/**
				 * Start of the four fields whose names use net_produced, not the structure's own
				 * name net_pump_produced.
				 */
				private int nInitialSimpleDefinition;
				
				/**
				 * The structure name and the field prefix differ; the setters follow the field
				 * names, such as setNetProducedValue.
				 */
				protected NetPumpProduced(String strName,boolean bRepeatable,boolean bMandatory) {
					// Receives "net_pump_produced", false, false.
					super(strName,bRepeatable,bMandatory);
					// net_produced_value +0, net_produced_valid +1, net_produced_cod_med +2,
					// net_produced_ol +3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_produced_value","Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_valid","Validation for Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_cod_med","Measure code for Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_ol","Optimist lock",true)
						};
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setNetPumpProduced, child +3.
				 */
				public NetPumpProduced() {

					//	This must be changed if needing different names for reading and writing!!!...
					this("net_pump_produced",false,false);
					//	This must be initialized in the Constructor Method
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				//  Implements this method using the following field structure:
				//  _NetProducedValue            Field name: net_produced_value
				public void setNetProducedValue(String myNetProducedValue) throws InvalidResult {
					// Position +0, net_produced_value.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetProducedValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedValid            Field name: net_produced_valid
				public void setNetProducedValid(String myNetProducedValid) throws InvalidResult {
					// Position +1, net_produced_valid.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetProducedValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedCodMed           Field name: net_produced_cod_med
				public void setNetProducedCodMed(String myNetProducedCodMed) throws InvalidResult {
					// Position +2, net_produced_cod_med.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetProducedCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedOl               Field name: net_produced_ol
				public void setNetProducedOl(String myNetProducedOl) throws InvalidResult {
					// Position +3, net_produced_ol.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetProducedOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}



			/**
			 * Same four-field pattern as the classes above, named net_pump_absorbed, with fields
			 * prefixed net_absorbed.
			 */
			public static class NetPumpAbsorbed extends ExchangeStructure3
			{
				/**
				 * Start of the four net_absorbed fields.
				 */
				private int nInitialSimpleDefinition;

				/**
				 * Protected, so the public no-argument constructor is the usual way to create one.
				 */
				protected NetPumpAbsorbed(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags come from the public constructor: false, false.
					super(strName, bRepeatable, bMandatory);
					// Built with an explicit new ExchangeVariable[] instead of a bare initializer;
					// the result is the same array. net_absorbed_value +0 to net_absorbed_ol +3.
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("net_absorbed_value", "Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_valid", "Validation for Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_cod_med", "Measure code for Pompaggio assorbita", true),
						new ExchangeVariable_String("net_absorbed_ol", "Optimist lock", true)};

					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setNetPumpAbsorbed, child +4.
				 */
				public NetPumpAbsorbed()
				{
					// The structure name net_pump_absorbed differs from the field prefix
					// net_absorbed.
					this("net_pump_absorbed", false, false);
					// Arranger installed after the fields are appended.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}


				/**
				 * Writes position +0, net_absorbed_value.
				 */
				public void setNetAbsorbedValue(String myNetAbsorbedValue) throws InvalidResult
				{
					// Index +0 matches the first entry of the constructor's array.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myNetAbsorbedValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, net_absorbed_valid.
				 */
				public void setNetAbsorbedValid(String myNetAbsorbedValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myNetAbsorbedValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, net_absorbed_cod_med.
				 */
				public void setNetAbsorbedCodMed(String myNetAbsorbedCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myNetAbsorbedCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				/**
				 * Writes position +3, net_absorbed_ol.
				 */
				public void setNetAbsorbedOl(String myNetAbsorbedOl) throws InvalidResult
				{
					// Index +3, the last field.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myNetAbsorbedOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Four-field structure named auxiliary_consumption, with fields prefixed auxiliary.
			 */
			public static class AuxiliaryConsumption extends ExchangeStructure3
			{
				/**
				 * Start of the four auxiliary fields.
				 */
				private int nInitialSimpleDefinition;

				/**
				 * Same layout as the other Energy children.
				 */
				protected AuxiliaryConsumption(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false from the public constructor.
					super(strName, bRepeatable, bMandatory);
					// auxiliary_value +0, auxiliary_valid +1, auxiliary_cod_med +2, auxiliary_ol
					// +3.
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("auxiliary_value", "Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_valid", "Validation for Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_cod_med", "Measure code for Consumi ausiliari", true),
						new ExchangeVariable_String("auxiliary_ol", "Optimist lock", true)};

					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setAuxiliaryConsumption, child +5.
				 */
				public AuxiliaryConsumption()
				{
					// Structure name auxiliary_consumption; the setters use the shorter field
					// prefix.
					this("auxiliary_consumption", false, false);
					// Arranger installed after the fields are registered.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}


				/**
				 * Writes position +0, auxiliary_value.
				 */
				public void setAuxiliaryValue(String myAuxiliaryValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAuxiliaryValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, auxiliary_valid.
				 */
				public void setAuxiliaryValid(String myAuxiliaryValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAuxiliaryValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, auxiliary_cod_med.
				 */
				public void setAuxiliaryCodMed(String myAuxiliaryCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAuxiliaryCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				/**
				 * Writes position +3, auxiliary_ol.
				 */
				public void setAuxiliaryOl(String myAuxiliaryOl) throws InvalidResult
				{
					// Index +3.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myAuxiliaryOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Four-field structure named losses.
			 */
			public static class Losses extends ExchangeStructure3
			{
				/**
				 * Start of the four losses fields.
				 */
				private int nInitialSimpleDefinition;

				/**
				 * Same pattern as the other Energy children.
				 */
				protected Losses(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false.
					super(strName, bRepeatable, bMandatory);
					// losses_value +0, losses_valid +1, losses_cod_med +2, losses_ol +3.
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("losses_value", "Perdite", true),
						new ExchangeVariable_String("losses_valid", "Validation for Perdite", true),
						new ExchangeVariable_String("losses_cod_med", "Measure code for Perdite", true),
						new ExchangeVariable_String("losses_ol", "Optimist lock", true)};

					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setLosses, child +6.
				 */
				public Losses()
				{
					// Named losses, not repeatable, not mandatory.
					this("losses", false, false);
					// Arranger installed after registration.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Writes position +0, losses_value.
				 */
				public void setLossesValue(String myLossesValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myLossesValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, losses_valid.
				 */
				public void setLossesValid(String myLossesValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myLossesValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, losses_cod_med.
				 */
				public void setLossesCodMed(String myLossesCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myLossesCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				/**
				 * Writes position +3, losses_ol.
				 */
				public void setLossesOl(String myLossesOl) throws InvalidResult
				{
					// Index +3.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myLossesOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

			/**
			 * Four-field structure named aux_inactivity, with fields prefixed aux.
			 */
			public static class AuxInactivity extends ExchangeStructure3
			{
				/**
				 * Start of the four aux fields.
				 */
				private int nInitialSimpleDefinition;

				/**
				 * Same four-field pattern; its description texts match those of Losses, while the
				 * field names differ.
				 */
				protected AuxInactivity(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false.
					super(strName, bRepeatable, bMandatory);
					// aux_value +0, aux_valid +1, aux_cod_med +2, aux_ol +3.
					ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]
					{
						new ExchangeVariable_String("aux_value", "Perdite", true),
						new ExchangeVariable_String("aux_valid", "Validation for Perdite", true),
						new ExchangeVariable_String("aux_cod_med", "Measure code for Perdite", true),
						new ExchangeVariable_String("aux_ol", "Optimist lock", true)};

					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Used with Energy.setAuxInactivity, child +7, the last child of an Energy row.
				 */
				public AuxInactivity()
				{
					// Structure name aux_inactivity.
					this("aux_inactivity", false, false);
					// Arranger installed after registration.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}

				/**
				 * Writes position +0, aux_value.
				 */
				public void setAuxValue(String myAuxValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAuxValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, aux_valid.
				 */
				public void setAuxValid(String myAuxValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAuxValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, aux_cod_med.
				 */
				public void setAuxCodMed(String myAuxCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAuxCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				/**
				 * Writes position +3, aux_ol.
				 */
				public void setAuxOl(String myAuxOl) throws InvalidResult
				{
					// Index +3.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myAuxOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}

		}




	}



	/**
	 * Declared without static, but as a member of an interface it is implicitly public and static.
	 * The root constructor can therefore create it with new Anomaly() and no enclosing instance.
	 */
	class Anomaly extends ExchangeStructure3
	{
		/**
		 * Start index of Anomaly's one child, the repeatable list rows.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Registers the single List child, so all Anomaly methods use offset +0.
		 */
		protected Anomaly(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Receives "Anomaly", false, false from the public constructor.
			super(strName, bRepeatable, bMandatory);
			// Inside Anomaly, List means Anomaly.List. Other sections have their own nested List
			// classes with different fields, so code outside must qualify the name.
			ExchangeStructure[] complexDefinitions = new ExchangeStructure[]
			{
				new List()};

			// The local array hides the inherited complexDefinitions; only this start index is
			// kept.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Single Anomaly section, stored on the root at slot +1.
		 */
		public Anomaly()
		{
			// Not repeatable; the rows repeat one level down.
			this("Anomaly", false, false);
			// Arranger installed after the child is registered.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}

		/**
		 * Rows are appended one per call because List is built repeatable; an identical row passed
		 * twice yields two entries.
		 */
		public void addList(List myList) throws InvalidResult
		{
			// Appends to child slot +0.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			// Update after the append.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Removes the row at index n, passed to removeInstance without a range check here.
		 */
		public void removeList(int n) throws InvalidResult
		{
			// Same slot +0 as addList.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(n);
			// Runs only if the removal did not throw.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

		}

		/**
		 * One anomaly row: the four hierarchy levels followed by code, description, a start and
		 * end time, length, des_element, state and flag.
		 */
		public static class List extends ExchangeStructure3
		{
			/**
			 * Start of the sixteen simple fields; there are no children, so no complex index is
			 * kept.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Appends sixteen fields in one call; setter offsets run from +0 to +15.
			 */
			protected List(String strName, boolean bRepeatable, boolean bMandatory)
			{
				// Flags come from the public constructor: "list", true, false.
				super(strName, bRepeatable, bMandatory);
				// Dates are declared as ExchangeVariable_DateTime at +10 and +11; everything after
				// the hierarchy is otherwise a String.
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

				// Start index for the sixteen fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Public constructor for building a row to pass to Anomaly.addList.
			 */
			public List()
			{
				// Repeatable, so Anomaly manages rows with add and remove.
				this("list", true, false);
				// Arranger installed after the sixteen fields are appended.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			/**
			 * Writes position +0, id_secuencial_uni_neg.
			 */
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
			{
				// Boxed to Long to match the ExchangeVariable_Long at this position.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 * Writes position +1, des_uni_neg.
			 */
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
			{
				// Index +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 * Writes position +2, id_secuencial_impianto.
			 */
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
			{
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 * Writes position +3, des_impianto.
			 */
			public void setDesImpianto(String myDesImpianto) throws InvalidResult
			{
				// Index +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 * Writes position +4, id_secuencial_modulo.
			 */
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
			{
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				// Update for +4.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 * Writes position +5, des_modulo.
			 */
			public void setDesModulo(String myDesModulo) throws InvalidResult
			{
				// Index +5.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				// Update for +5.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 * Writes position +6, id_secuencial_elementos.
			 */
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
			{
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				// Update for +6.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 * Writes position +7, des_elemento. Do not confuse it with des_element at +13; the
			 * names differ by one letter.
			 */
			public void setDesElemento(String myDesElemento) throws InvalidResult
			{
				// Index +7.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				// Update for +7.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 * Writes position +8, code.
			 */
			public void setCode(String myCode) throws InvalidResult
			{
				// Index +8.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myCode);
				// Update for +8.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 * Writes position +9, description.
			 */
			public void setDescription(String myDescription) throws InvalidResult
			{
				// Index +9.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], myDescription);
				// Update for +9.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}
			/**
			 * Writes position +10, date_hor_ini, after converting the date.
			 */
			public void setDateHorIni(Date myDateHorIni) throws InvalidResult
			{
				// Replaces the argument with what convertToClientDate returns for it and the id of
				// the user in this thread's Session. The stored value is the converted one, and
				// the caller's own variable is not reassigned.
				myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
				// Index +10 is the ExchangeVariable_DateTime declared for date_hor_ini.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], myDateHorIni);
				// Update for +10, after the converted date is stored.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}
			/**
			 * Writes position +11, date_hor_fin, with the same conversion as the start date.
			 */
			public void setDateHorFin(Date myDateHorFin) throws InvalidResult
			{
				// Uses the same thread's Session as setDateHorIni, so both dates are converted for
				// the same user when called on one thread.
				myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
				// Index +11.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], myDateHorFin);
				// Update for +11.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}
			/**
			 * Writes position +12, length, as a String.
			 */
			public void setLength(String myLength) throws InvalidResult
			{
				// Index +12.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], myLength);
				// Update for +12.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}
			/**
			 * Writes position +13, des_element, a field separate from des_elemento at +7.
			 */
			public void setDesElement(String myDesElement) throws InvalidResult
			{
				// Index +13.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], myDesElement);
				// Update for +13.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}
			/**
			 * Writes position +14, state.
			 */
			public void setState(String myState) throws InvalidResult
			{
				// Index +14.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], myState);
				// Update for +14.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}
			/**
			 * Writes position +15, flag, the last of the sixteen fields.
			 */
			public void setFlag(String myFlag) throws InvalidResult
			{
				// Index +15; a new field would go at +16 and need its own entry appended to the
				// constructor array.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], myFlag);
				// Update for +15.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}
		}

	}


 
  /**
   * Public and, as an interface member, implicitly static. It holds the unavailability rows,
   * stored on the root at slot +2.
   */
  public class UnavailabilityList extends ExchangeStructure3
  {
    /**
     * Start index of this section's one child, the repeatable rows.
     */
    private int  nInitialComplexDefinition; 

    /**
     * Registers a single List child, so both row methods use offset +0.
     */
    protected UnavailabilityList( String strName, boolean bRepeatable, boolean bMandatory )
    {
      // Receives "UnavailabilityList", false, false.
      super( strName, bRepeatable, bMandatory );

      // The array is named vIndices here, so unlike the other constructors it does not hide the
      // inherited complexDefinitions field.
      ExchangeStructure[] vIndices = {new List()}; 
      // Start index for the row child.
      nInitialComplexDefinition = appendComplexDefinitions(vIndices); 
    }
    
    /**
     * Single section instance passed to the root's setUnavailabilityList.
     */
    public UnavailabilityList()
    {
      // Not repeatable at this level.
      this ("UnavailabilityList", false, false );
      // Arranger installed after the row child is registered.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends one row; the intermediate variable holds the same structure other sections reach in
     * a chained call.
     */
    public void addList(List myList) throws InvalidResult
    {
      // Looks up child slot +0 for writing.
      ExchangeStructure subList = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      // Adds the row; each call grows the list by one.
      subList.addInstance(myList);
      // Update on the inherited definition for slot +0.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    /**
     * Removes the row at nIndex.
     */
    public void removeList(int nIndex) throws InvalidResult
    {
      // Same slot +0 as addList.
      ExchangeStructure subList = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      // The index is passed unchecked.
      subList.removeInstance(nIndex);
      // Runs after a successful removal.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    } 

    /**
     * One unavailability row: four hierarchy levels, then code, function, classification,
     * description, start and end times, and state.
     */
    public static class List extends ExchangeStructure3
    {
      /**
       * Start of the fifteen simple fields.
       */
      private int  nInitialSimpleDefinition; 

      /**
       * Appends fifteen fields; offsets run +0 to +14.
       */
      protected List( String strName, boolean bRepeatable, boolean bMandatory )
      {
        // Flags come from the public constructor: "list", true, false.
        super( strName, bRepeatable, bMandatory );

        // Also named vIndices, so nothing is hidden. The dates are DateTime fields at +12 and +13.
        ExchangeVariable[] vIndices = {
          new ExchangeVariable_Long("id_secuencial_uni_neg",   "First Level Node. Usually a unit", true), 
          new ExchangeVariable_String("des_uni_neg",   "First Level Node's name. Usually a unit", true), 
          new ExchangeVariable_Long("id_secuencial_impianto",     "Second Level Node. Usually a Power Station", true), 
          new ExchangeVariable_String("des_impianto",     "Second Level Node's name. Usually a Power Station", true), 
          new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), 
          new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), 
          new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), 
          new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), 
          new ExchangeVariable_String("code",                "", true), 
          new ExchangeVariable_String("function",            "", true), 
          new ExchangeVariable_String("classification",      "", true), 
          new ExchangeVariable_String("description",         "", true), 
          new ExchangeVariable_DateTime("date_hor_ini",         "", true), 
          new ExchangeVariable_DateTime("date_hor_fin",         "", true), 
          new ExchangeVariable_String("state",      "", true)          			
        }; 

        // Start index for the fifteen fields.
        nInitialSimpleDefinition = appendSimpleDefinitions(vIndices);
      } 

      /**
       * Public constructor for rows passed to UnavailabilityList.addList.
       */
      public List()
      {
        // Repeatable rows.
        this ("list", true,false);
        // Arranger installed after registration.
        writeArranger(new StructureArrangerNudeImpl2(this));
      }


      /**
       * Writes position +0, id_secuencial_uni_neg.
       */
      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
      {
        // Boxed to Long.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
        // Update for +0.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);				
      } 

      /**
       * Writes position +1, des_uni_neg.
       */
      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
      {
        // Index +1.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
        // Update for +1.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);				
      } 

      /**
       * Writes position +2, id_secuencial_impianto.
       */
      public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
      {
        // Boxed to Long.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
        // Update for +2.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);				
      } 

      /**
       * Writes position +3, des_impianto.
       */
      public void setDesImpianto(String myDesImpianto) throws InvalidResult
      {
        // Index +3.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
        // Update for +3.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);				
      } 

      /**
       * Writes position +4, id_secuencial_modulo.
       */
      public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
      {
        // Boxed to Long.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
        // Update for +4.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);				
      } 

      /**
       * Writes position +5, des_modulo.
       */
      public void setDesModulo(String myDesModulo) throws InvalidResult
      {
        // Index +5.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
        // Update for +5.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);				
      }
      /**
       * Writes position +6, id_secuencial_elementos.
       */
      public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
      {
        // Boxed to Long.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
        // Update for +6.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);				
      } 

      /**
       * Writes position +7, des_elemento.
       */
      public void setDesElemento(String myDesElemento) throws InvalidResult
      {
        // Index +7.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
        // Update for +7.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);				
      } 

      /**
       * Writes position +8, code.
       */
      public void setCode(String myCode) throws InvalidResult
      {
        // Index +8.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], myCode);
        // Update for +8.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);				
      } 

      /**
       * Writes position +9, function.
       */
      public void setFunction(String myFunction) throws InvalidResult
      {
        // Index +9.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], myFunction);
        // Update for +9.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);				
      } 

      /**
       * Writes position +10, classification.
       */
      public void setClassification(String myClassification) throws InvalidResult
      {
        // Index +10.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], myClassification);
        // Update for +10.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);				
      } 

      /**
       * Writes position +11, description. In this class description sits at +11, not at +9 as in
       * Anomaly.List.
       */
      public void setDescription(String myDescription) throws InvalidResult
      {
        // Index +11.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], myDescription);
        // Update for +11.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);				
      }
      
      /**
       * Writes position +12, date_hor_ini, after the per-user conversion.
       */
      public void setDateHorIni(Date myDateHorIni) throws InvalidResult
      {    
    	// Converts using the user id from the calling thread's Session. That Session should be
    	// written with writeSession on this thread, or inherited from its parent, before rows are
    	// filled.
    	myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
        // Stores the converted date at +12.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], myDateHorIni);
        // Update for +12.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);				
      } 
      
      /**
       * Writes position +13, date_hor_fin, converted the same way as the start date.
       */
      public void setDateHorFin(Date myDateHorFin) throws InvalidResult
      {    
    	// Same Session lookup as the start date on the same thread.
    	myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
        // Stores the converted date at +13.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], myDateHorFin);
        // Update for +13.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);				
      }
      
      /**
       * Writes position +14, state, the last field.
       */
      public void setState(String myState) throws InvalidResult
      {
        // Index +14.
        writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 14], myState);
        // Update for +14.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);				
      }          
     }
  } 
  
  /**
   * Implicitly static interface member. It holds per-element summary rows, stored on the root at
   * slot +3.
   */
  public class UnavailabilitySummary extends ExchangeStructure3
  {
    /**
     * Start index of the single repeatable Energy child.
     */
    private int  nInitialComplexDefinition; 

    /**
     * Registers one child, so both methods use offset +0.
     */
    protected UnavailabilitySummary( String strName, boolean bRepeatable, boolean bMandatory )
    {
      // Receives "UnavailabilitySummary", false, false.
      super( strName, bRepeatable, bMandatory );

      // Energy here means UnavailabilitySummary.Energy, a different class from BalEne.Energy,
      // although both use the wire name "energy".
      ExchangeStructure[] vIndices = {new Energy()}; 
      // Start index for that child.
      nInitialComplexDefinition = appendComplexDefinitions(vIndices); 
    }
    
    /**
     * Single section instance.
     */
    public UnavailabilitySummary()
    {
      // Not repeatable at this level.
      this ("UnavailabilitySummary", false, false );
      // Arranger installed after registration.
      writeArranger(new StructureArrangerNudeImpl2(this));
    }

    /**
     * Appends one summary row; repeated calls add more rows.
     */
    public void addEnergy(Energy myEnergy) throws InvalidResult
    {
      // Looks up child slot +0.
      ExchangeStructure subEnergy = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      // Adds the row.
      subEnergy.addInstance(myEnergy);
      // Update for slot +0.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    }
    
    /**
     * Removes the row at nIndex.
     */
    public void removeEnergy(int nIndex) throws InvalidResult
    {
      // Same slot +0.
      ExchangeStructure subEnergy = readFinalStructureForWrite(nInitialComplexDefinition + 0);
      // The index is passed unchecked.
      subEnergy.removeInstance(nIndex);
      // Update after the removal.
      updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
    } 

    /**
     * One summary row: the four hierarchy levels, then nine Double hour or energy figures at +8
     * through +16.
     */
    public static class Energy extends ExchangeStructure3
    {
      /**
       * Start of the seventeen simple fields.
       */
      private int  nInitialSimpleDefinition; 

      /**
       * Appends seventeen fields.
       */
      protected Energy( String strName, boolean bRepeatable, boolean bMandatory )
      {
          // Flags come from the public constructor: "energy", true, false.
          super( strName, bRepeatable, bMandatory );

          // Positions: programmed_maintenance +8, prolongation_programmed_maintenance +9,
          // occasional_maintenance +10, lack_steam +11, external_cause +12,
          // no_occasional_maintenance +13, damage +14, no_lack_steam +15, no_external_cause +16.
          ExchangeVariable[] vIndices = {new ExchangeVariable_Long("id_secuencial_uni_neg",   "First Level Node. Usually a unit", true), 
        		  new ExchangeVariable_String("des_uni_neg",   "First Level Node's name. Usually a unit", true), 
        		  new ExchangeVariable_Long("id_secuencial_impianto",     "Second Level Node. Usually a Power Station", true), 
        		  new ExchangeVariable_String("des_impianto",     "Second Level Node's name. Usually a Power Station", true), 
        		  new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), 
        		  new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), 
        		  new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), 
        		  new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), 
        		  new ExchangeVariable_Double("programmed_maintenance",              "", true), 
        		  new ExchangeVariable_Double("prolongation_programmed_maintenance", "", true), 
        		  new ExchangeVariable_Double("occasional_maintenance",              "", true), 
        		  new ExchangeVariable_Double("lack_steam",                          "", true), 
        		  new ExchangeVariable_Double("external_cause",                     "", true), 
        		  new ExchangeVariable_Double("no_occasional_maintenance",     "", true), 
        		  new ExchangeVariable_Double("damage",        "", true), 
        		  new ExchangeVariable_Double("no_lack_steam",   "", true), 
        		  new ExchangeVariable_Double("no_external_cause", "", true)        			
          }; 

          // Start index for the seventeen fields.
          nInitialSimpleDefinition = appendSimpleDefinitions(vIndices);
      } 

      /**
       * Public constructor for rows passed to addEnergy.
       */
      public Energy()
      {
          // Repeatable rows.
          this ("energy", true,false);
          // Arranger installed after registration.
          writeArranger(new StructureArrangerNudeImpl2(this));
      }

      /**
       * Writes position +0, id_secuencial_uni_neg.
       */
      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
      {
          // Boxed to Long.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
          // Update for +0.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);				
      } 

      /**
       * Writes position +1, des_uni_neg.
       */
      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
      {
          // Index +1.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
          // Update for +1.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);				
      } 

      /**
       * Writes position +2, id_secuencial_impianto.
       */
      public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
      {
          // Boxed to Long.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
          // Update for +2.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);				
      } 

      /**
       * Writes position +3, des_impianto.
       */
      public void setDesImpianto(String myDesImpianto) throws InvalidResult
      {
          // Index +3.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
          // Update for +3.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);				
      } 

      /**
       * Writes position +4, id_secuencial_modulo.
       */
      public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult
      {
          // Boxed to Long.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
          // Update for +4.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);				
      } 

      /**
       * Writes position +5, des_modulo.
       */
      public void setDesModulo(String myDesModulo) throws InvalidResult
      {
          // Index +5.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
          // Update for +5.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);				
      }
      /**
       * Writes position +6, id_secuencial_elementos.
       */
      public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult
      {
          // Boxed to Long.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
          // Update for +6.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);				
      } 

      /**
       * Writes position +7, des_elemento, the last hierarchy field.
       */
      public void setDesElemento(String myDesElemento) throws InvalidResult
      {
          // Index +7.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
          // Update for +7.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);				
      } 

      /**
       * Writes position +8, programmed_maintenance. The primitive double is boxed, so NaN or
       * infinities are passed on as given.
       */
      public void setProgrammedMaintenance(double myProgrammedMaintenance) throws InvalidResult
      {
          // Boxed to Double to match the ExchangeVariable_Double at +8.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], new Double(myProgrammedMaintenance));
          // Update for +8.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);				
      } 

      /**
       * Writes position +9, prolongation_programmed_maintenance.
       */
      public void setProlongationProgrammedMaintenance(double myProlongationProgrammedMaintenance) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], new Double(myProlongationProgrammedMaintenance));
          // Update for +9.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);				
      } 

      /**
       * Writes position +10, occasional_maintenance.
       */
      public void setOccasionalMaintenance(double myOccasionalMaintenance) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 10], new Double(myOccasionalMaintenance));
          // Update for +10.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);				
      } 

      /**
       * Writes position +11, lack_steam.
       */
      public void setLackSteam(double myLackSteam) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 11], new Double(myLackSteam));
          // Update for +11.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);				
      } 

      /**
       * Writes position +12, external_cause.
       */
      public void setExternalCause(double myExternalCause) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 12], new Double(myExternalCause));
          // Update for +12.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);				
      } 

      /**
       * Writes position +13, no_occasional_maintenance.
       */
      public void setNoOccasionalMaintenance(double myNoOccasionalMaintenance) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 13], new Double(myNoOccasionalMaintenance));
          // Update for +13.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);				
      } 

      /**
       * Writes position +14, damage.
       */
      public void setDamage(double myDamage) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 14], new Double(myDamage));
          // Update for +14.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);				
      } 

      /**
       * Writes position +15, no_lack_steam.
       */
      public void setNoLackSteam(double myNoLackSteam) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 15], new Double(myNoLackSteam));
          // Update for +15.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);				
      } 

      /**
       * Writes position +16, no_external_cause, the last of the seventeen.
       */
      public void setNoExternalCause(double myNoExternalCause) throws InvalidResult
      {
          // Boxed to Double.
          writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 16], new Double(myNoExternalCause));
          // Update for +16.
          updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);				
      } 
      
    }
  }

	
	/**
	 * Wind section, stored on the root at slot +4. It holds repeatable Speeds rows for units and
	 * power stations only, without module or element levels.
	 */
	public static class SpeedWind extends ExchangeStructure3
	{
		/**
		 * Start index of the single Speeds child.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Registers one child, so both methods use offset +0.
		 */
		protected SpeedWind(String strName, boolean bRepeatable, boolean bMandatory)
		{
			// Receives "SpeedWind", false, false.
			super(strName, bRepeatable, bMandatory);
			// The local array hides the inherited complexDefinitions.
			ExchangeStructure[] complexDefinitions = {new Speeds()};
			// Start index for Speeds.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Single section instance.
		 */
		public SpeedWind()
		{
			// Not repeatable at this level.
			this("SpeedWind", false, false);
			// Arranger installed after registration.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Appends one Speeds row per call.
		 */
		public void addSpeeds(Speeds mySpeeds) throws InvalidResult
		{
			// Adds to child slot +0.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(mySpeeds);
			// The explicit this. prefix changes nothing; it is the same inherited method.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Removes the Speeds row at nIndex, without a range check here.
		 */
		public void removeSpeeds(int nIndex) throws InvalidResult
		{
			// Same slot +0.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nIndex);
			// Update after the removal.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * One wind row with four hierarchy fields and three single-instance children: Average, Max
		 * and Min.
		 */
		public static class Speeds extends ExchangeStructure3
		{
			/**
			 * Start of the four simple fields.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Start of the three children.
			 */
			private int nInitialComplexDefinition;
			/**
			 * Appends four simple fields, then three children.
			 */
			protected Speeds(String strName, boolean bRepeatable, boolean bMandatory)
			{
				// Flags come from the public constructor: "speeds", true, false.
				super(strName, bRepeatable, bMandatory);
				// Only two hierarchy levels: id and name of the unit at +0 and +1, id and name of
				// the power station at +2 and +3.
				ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
						new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
						new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
						new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true)
				};
				// Start index for the simple fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// Average at +0, Max at +1, Min at +2.
				ExchangeStructure[] complexDefinitions = {new Average(), new Max(), new Min()};
				// Start index for the children.
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			/**
			 * Public constructor for rows passed to SpeedWind.addSpeeds.
			 */
			public Speeds()
			{
				// Repeatable rows.
				this("speeds", true, false);
				// Arranger installed after registration.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * Average is child +0 and is replaced, not appended.
			 */
			public void setAverage(Average myAverage) throws InvalidResult
			{
				// Single-instance write at slot +0.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myAverage);
				// Update for slot +0.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * Max is child +1.
			 */
			public void setMax(Max myMax) throws InvalidResult
			{
				// Single-instance write at slot +1.
				readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myMax);
				// Update for slot +1.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}
			/**
			 * Min is child +2, the last.
			 */
			public void setMin(Min myMin) throws InvalidResult
			{
				// Single-instance write at slot +2.
				readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myMin);
				// Update for slot +2.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}
			/**
			 * Writes position +0, id_secuencial_uni_neg.
			 */
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult
			{
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			/**
			 * Writes position +1, des_uni_neg.
			 */
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult
			{
				// Index +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 * Writes position +2, id_secuencial_impianto.
			 */
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult
			{
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 * Writes position +3, des_impianto, the last field; these rows have no module or
			 * element setters.
			 */
			public void setDesImpianto(String myDesImpianto) throws InvalidResult
			{
				// Index +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			/**
			 * Three-field structure (value, valid, cod_med) with no "ol" field, unlike the Energy
			 * children.
			 */
			public static class Average extends ExchangeStructure3
			{
				/**
				 * Start of the three average fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends three fields.
				 */
				protected Average(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false.
					super(strName, bRepeatable, bMandatory);
					// average_value +0, average_valid +1, average_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("average_value", "media", true),
							new ExchangeVariable_String("average_valid", "Validation for media", true),
							new ExchangeVariable_String("average_cod_med", "Measure code for media", true)
					};
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Single Average child of a Speeds row.
				 */
				public Average()
				{
					// Named average.
					this("average", false, false);
					// Arranger installed after registration.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * Writes position +0, average_value.
				 */
				public void setAverageValue(String myAverageValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myAverageValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, average_valid.
				 */
				public void setAverageValid(String myAverageValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myAverageValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, average_cod_med, the last field.
				 */
				public void setAverageCodMed(String myAverageCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myAverageCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}

			/**
			 * Same three-field layout as Average, prefixed max.
			 */
			public static class Max extends ExchangeStructure3
			{
				/**
				 * Start of the three max fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends three fields.
				 */
				protected Max(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false.
					super(strName, bRepeatable, bMandatory);
					// max_value +0, max_valid +1, max_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("max_value", "massima", true),
							new ExchangeVariable_String("max_valid", "Validation for massima", true),
							new ExchangeVariable_String("max_cod_med", "Measure code for massima", true)
					};
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Single Max child of a Speeds row.
				 */
				public Max()
				{
					// Named max.
					this("max", false, false);
					// Arranger installed after registration.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * Writes position +0, max_value.
				 */
				public void setMaxValue(String myMaxValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMaxValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, max_valid.
				 */
				public void setMaxValid(String myMaxValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMaxValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, max_cod_med.
				 */
				public void setMaxCodMed(String myMaxCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMaxCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}

			/**
			 * Same three-field layout, prefixed min.
			 */
			public static class Min extends ExchangeStructure3
			{
				/**
				 * Start of the three min fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends three fields.
				 */
				protected Min(String strName, boolean bRepeatable, boolean bMandatory)
				{
					// Flags false, false.
					super(strName, bRepeatable, bMandatory);
					// min_value +0, min_valid +1, min_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
							new ExchangeVariable_String("min_value", "minima", true),
							new ExchangeVariable_String("min_valid", "Validation for minima", true),
							new ExchangeVariable_String("min_cod_med", "Measure code for minima", true)
					};
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Single Min child of a Speeds row.
				 */
				public Min()
				{
					// Named min.
					this("min", false, false);
					// Arranger installed after registration.
					writeArranger(new StructureArrangerNudeImpl2(this));
				}
				/**
				 * Writes position +0, min_value.
				 */
				public void setMinValue(String myMinValue) throws InvalidResult
				{
					// Index +0.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMinValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				/**
				 * Writes position +1, min_valid.
				 */
				public void setMinValid(String myMinValid) throws InvalidResult
				{
					// Index +1.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMinValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				/**
				 * Writes position +2, min_cod_med.
				 */
				public void setMinCodMed(String myMinCodMed) throws InvalidResult
				{
					// Index +2.
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMinCodMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
			}
		}
	}


	/**
	 * Steam section, stored on the root at slot +5. Its repeatable List rows skip the module level
	 * and carry five measurement children each.
	 */
	public static class Steam extends ExchangeStructure3 {
		/**
		 * Start index of Steam's one child, the List rows.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * List structure of Steam
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Start of the six simple fields of a steam row.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Start of the row's five children.
			 */
			private int nInitialComplexDefinition;
			/**
			 * Fields of List structure
			 */
			 public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg)
				throws InvalidResult
			{
				// Position +0 is id_secuencial_uni_neg, boxed to Long.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			 /**
			  * Writes des_uni_neg at +1.
			  */
			 public void setDesUniNeg(String myDesUniNeg)
				throws InvalidResult
			{
				// Index +1.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			 /**
			  * Writes id_secuencial_impianto at +2.
			  */
			 public void setIdSecuencialImpianto(long myIdSecuencialImpianto)
				throws InvalidResult
			{
				// Boxed to Long.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
			 /**
			  * Writes des_impianto at +3.
			  */
			 public void setDesImpianto(String myDesImpianto)
				throws InvalidResult
			{
				// Index +3.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}
			 /**
			  * Writes id_secuencial_elementos at +4. There is no module level in these rows, so
			  * the element id sits at +4 here but at +6 in most other sections.
			  */
			 public void setIdSecuencialElementos(long myIdSecuencialElementos)
				throws InvalidResult
			{
				// Boxed to Long.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], new Long(myIdSecuencialElementos));
				// Update for +4.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}
			 /**
			  * Writes des_elemento at +5, the last simple field.
			  */
			 public void setDesElemento(String myDesElemento)
				throws InvalidResult
			{
				// Index +5.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myDesElemento);
				// Update for +5.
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
				
				// Flags come from the public constructor: "list", true, false.
				super(p_name, b_repeatable, b_mand);
				
				// Six fields: two ids and two names for unit and power station, then the element
				// id and name.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
					new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
					new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
					new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true)};
				// Start index for the six fields. The local array hides the inherited one, so
				// setters use this offset.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				 
				// Consumption +0, Enthalpy +1, ThermalEnergy +2, Gross +3, Net +4. Gross and Net
				// here are Steam.List's own three-field classes, not BalEne's four-field ones.
				ExchangeStructure[] complexDefinitions = {
					new Consumption(),
					new Enthalpy(),
					new ThermalEnergy(),
					new Gross(),
					new Net()};
				// Start index for the five children.
				nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
			}
			
			/**
			 * Instantiate the structure
			 */
			public List()
			{
				// Repeatable steam rows passed to Steam.addList.
				this("list", true, false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
			
			/**
			 * Consumption is child +0, replaced on each call.
			 */
			public void setConsumption(Consumption myConsumption)
				throws InvalidResult
			{
				// Single-instance write at slot +0.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(myConsumption);
				// Update for slot +0.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
			}
			
			/**
			 * Enthalpy is child +1.
			 */
			public void setEnthalpy(Enthalpy myEnthalpy)
				throws InvalidResult
			{
				// Single-instance write at slot +1.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 1).writeOnlyInstance(myEnthalpy);
				// Update for slot +1.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 1]);
			}
			
			/**
			 * ThermalEnergy is child +2.
			 */
			public void setThermalEnergy(ThermalEnergy myThermalEnergy)
				throws InvalidResult
			{
				// Single-instance write at slot +2.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 2).writeOnlyInstance(myThermalEnergy);
				// Update for slot +2.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 2]);
			}
			
			/**
			 * Gross is child +3; it resolves to Steam.List.Gross because that class is nested
			 * here.
			 */
			public void setGross(Gross myGross)
				throws InvalidResult
			{
				// Single-instance write at slot +3.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 3).writeOnlyInstance(myGross);
				// Update for slot +3.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 3]);
			}
			
			/**
			 * Net is child +4, the last; it resolves to Steam.List.Net.
			 */
			public void setNet(Net myNet)
				throws InvalidResult
			{
				// Single-instance write at slot +4.
				this.readFinalStructureForWrite(this.nInitialComplexDefinition + 4).writeOnlyInstance(myNet);
				// Update for slot +4.
				this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 4]);
			}
			
			
			/**
			 * Consumption structure of List
			 */
			public static class Consumption extends ExchangeStructure3 {
				/**
				 * Start of the three consumption fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Consumption structure
				 */
				 public void setConsumptionValue(String myConsumptionValue)
					throws InvalidResult
				{
					// Writes consumption_value at +0.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myConsumptionValue);
					// Update for +0.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setConsumptionValid(String myConsumptionValid)
					throws InvalidResult
				{
					// Writes consumption_valid at +1.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myConsumptionValid);
					// Update for +1.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setConsumptionCodMed(String myConsumptionCodMed)
					throws InvalidResult
				{
					// Writes consumption_cod_med at +2, the last field.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myConsumptionCodMed);
					// Update for +2.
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
					
					// Flags false, false from the public constructor.
					super(p_name, b_repeatable, b_mand);
					
					// consumption_value +0, consumption_valid +1, consumption_cod_med +2; there is
					// no "ol" field.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("consumption_value", "consumo", true),
						new ExchangeVariable_String("consumption_valid", "Validation for consumo", true),
						new ExchangeVariable_String("consumption_cod_med", "Measure code for consumo", true)};
					// Start index for these fields.
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Consumption()
				{
					// Named consumption, single instance per steam row.
					this("consumption", false, false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Enthalpy structure of List
			 */
			public static class Enthalpy extends ExchangeStructure3 {
				/**
				 * Start of the three enthalpy fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Enthalpy structure
				 */
				 public void setEnthalpyValue(String myEnthalpyValue)
					throws InvalidResult
				{
					// Writes enthalpy_value at +0.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myEnthalpyValue);
					// Update for +0.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setEnthalpyValid(String myEnthalpyValid)
					throws InvalidResult
				{
					// Writes enthalpy_valid at +1.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myEnthalpyValid);
					// Update for +1.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setEnthalpyCodMed(String myEnthalpyCodMed)
					throws InvalidResult
				{
					// Writes enthalpy_cod_med at +2.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myEnthalpyCodMed);
					// Update for +2.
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
					
					// Flags false, false.
					super(p_name, b_repeatable, b_mand);
					
					// enthalpy_value +0, enthalpy_valid +1, enthalpy_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("enthalpy_value", "entalpia", true),
						new ExchangeVariable_String("enthalpy_valid", "Validation for entalpia", true),
						new ExchangeVariable_String("enthalpy_cod_med", "Measure code for entalpia", true)};
					// Start index for these fields.
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Enthalpy()
				{
					// Named enthalpy.
					this("enthalpy", false, false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * ThermalEnergy structure of List
			 */
			public static class ThermalEnergy extends ExchangeStructure3 {
				/**
				 * Start of the three thermal_energy fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of ThermalEnergy structure
				 */
				 public void setThermalEnergyValue(String myThermalEnergyValue)
					throws InvalidResult
				{
					// Writes thermal_energy_value at +0.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myThermalEnergyValue);
					// Update for +0.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setThermalEnergyValid(String myThermalEnergyValid)
					throws InvalidResult
				{
					// Writes thermal_energy_valid at +1.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myThermalEnergyValid);
					// Update for +1.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setThermalEnergyCodMed(String myThermalEnergyCodMed)
					throws InvalidResult
				{
					// Writes thermal_energy_cod_med at +2.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myThermalEnergyCodMed);
					// Update for +2.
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
					
					// Flags false, false.
					super(p_name, b_repeatable, b_mand);
					
					// thermal_energy_value +0, thermal_energy_valid +1, thermal_energy_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("thermal_energy_value", "energia", true),
						new ExchangeVariable_String("thermal_energy_valid", "Validation for energia", true),
						new ExchangeVariable_String("thermal_energy_cod_med", "Measure code for energia", true)};
					// Start index for these fields.
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public ThermalEnergy()
				{
					// Named thermal_energy.
					this("thermal_energy", false, false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Gross structure of List
			 */
			public static class Gross extends ExchangeStructure3 {
				/**
				 * Start of the three gross fields. This Gross has no gross_ol, unlike BalEne's
				 * Energy.Gross.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Gross structure
				 */
				 public void setGrossValue(String myGrossValue)
					throws InvalidResult
				{
					// Writes gross_value at +0.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myGrossValue);
					// Update for +0.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setGrossValid(String myGrossValid)
					throws InvalidResult
				{
					// Writes gross_valid at +1.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myGrossValid);
					// Update for +1.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setGrossCodMed(String myGrossCodMed)
					throws InvalidResult
				{
					// Writes gross_cod_med at +2; there is no +3 in this class.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myGrossCodMed);
					// Update for +2.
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
					
					// Flags false, false.
					super(p_name, b_repeatable, b_mand);
					
					// gross_value +0, gross_valid +1, gross_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("gross_value", "Lorda", true),
						new ExchangeVariable_String("gross_valid", "Validation for Lorda", true),
						new ExchangeVariable_String("gross_cod_med", "Measure code for Lorda", true)};
					// Start index for these fields.
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Gross()
				{
					// Named gross, like BalEne's Gross; the enclosing structure tells them apart.
					this("gross", false, false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
				
				
			}
			
			/**
			 * Net structure of List
			 */
			public static class Net extends ExchangeStructure3 {
				/**
				 * Start of the three net fields, with no net_ol.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Fields of Net structure
				 */
				 public void setNetValue(String myNetValue)
					throws InvalidResult
				{
					// Writes net_value at +0.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], myNetValue);
					// Update for +0.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
				}
				 public void setNetValid(String myNetValid)
					throws InvalidResult
				{
					// Writes net_valid at +1.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myNetValid);
					// Update for +1.
					this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
				}
				 public void setNetCodMed(String myNetCodMed)
					throws InvalidResult
				{
					// Writes net_cod_med at +2.
					this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], myNetCodMed);
					// Update for +2.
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
					
					// Flags false, false.
					super(p_name, b_repeatable, b_mand);
					
					// net_value +0, net_valid +1, net_cod_med +2.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("net_value", "Netta", true),
						new ExchangeVariable_String("net_valid", "Validation for Netta", true),
						new ExchangeVariable_String("net_cod_med", "Measure code for Netta", true)};
					// Start index for these fields.
					nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
				}
				
				/**
				 * Instantiate the structure
				 */
				public Net()
				{
					// Named net.
					this("net", false, false);
					// Arranger installed after registration.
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
			
			// Receives "Steam", false, false.
			super(p_name, b_repeatable, b_mand);
			
			// List here is Steam.List, declared above inside this class.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			// Start index for the List child, used by addList and removeList.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Instantiate the structure
		 */
		public Steam()
		{
			// Single Steam section.
			this("Steam", false, false);
			// Arranger installed after registration.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * List structure of Steam
		 */
		public void addList(List myList)
			throws InvalidResult
		{
			// Appends one steam row to child slot +0.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myList);
			// Update for slot +0.
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		/**
		 * Removes the steam row at the given instance index.
		 */
		public void removeList(int instance)
			throws InvalidResult
		{
			// The index is passed unchecked.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(instance);
			// Update after the removal.
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	}
	
	
	
	/**
	 * Spill section, stored on the root at slot +6. It holds repeatable List rows with two
	 * hierarchy levels, code, cause, function, two dates and two energy strings.
	 */
	public static class Spill extends ExchangeStructure3 {
		/**
		 * Start index of Spill's one child.
		 */
		private int nInitialComplexDefinition;
		
		/**
		 * List structure of Spill
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Start of the eleven simple fields of a spill row; there are no children.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Fields of List structure
			 */
			 public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg)
				throws InvalidResult
			{
				// Writes id_secuencial_uni_neg at +0, boxed to Long.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 0]);
			}
			 /**
			  * Writes des_uni_neg at +1.
			  */
			 public void setDesUniNeg(String myDesUniNeg)
				throws InvalidResult
			{
				// Index +1.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 1]);
			}
			 /**
			  * Writes id_secuencial_impianto at +2.
			  */
			 public void setIdSecuencialImpianto(long myIdSecuencialImpianto)
				throws InvalidResult
			{
				// Boxed to Long.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 2]);
			}
			 /**
			  * Writes des_impianto at +3, the last hierarchy field in these rows.
			  */
			 public void setDesImpianto(String myDesImpianto)
				throws InvalidResult
			{
				// Index +3.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 3]);
			}
			 /**
			  * Writes code at +4; here code follows the power station directly, since there are no
			  * module or element fields.
			  */
			 public void setCode(String myCode)
				throws InvalidResult
			{
				// Index +4.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 4], myCode);
				// Update for +4.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 4]);
			}
			 /**
			  * Writes cause at +5.
			  */
			 public void setCause(String myCause)
				throws InvalidResult
			{
				// Index +5.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 5], myCause);
				// Update for +5.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 5]);
			}
			 /**
			  * Writes function at +6.
			  */
			 public void setFunction(String myFunction)
				throws InvalidResult
			{
				// Index +6.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 6], myFunction);
				// Update for +6.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 6]);
			}
			 /**
			  * Writes date_hor_ini at +7 after converting it with the calling thread's Session
			  * user id.
			  */
			 public void setDateHorIni(Date myDateHorIni)
				throws InvalidResult
			{
				// Convert to the time zone of the session's user
				myDateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorIni, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
				// Stores the converted value, not the argument as passed.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 7], myDateHorIni);
				// Update for +7.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 7]);
			}
			 /**
			  * Writes date_hor_fin at +8, converted the same way.
			  */
			 public void setDateHorFin(Date myDateHorFin)
				throws InvalidResult
			{
				// Convert to the time zone of the session's user
				myDateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myDateHorFin, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
				// Stores the converted end date.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 8], myDateHorFin);
				// Update for +8.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 8]);
			}
			 /**
			  * Writes energy at +9 as a String.
			  */
			 public void setEnergy(String myEnergy)
				throws InvalidResult
			{
				// Index +9.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 9], myEnergy);
				// Update for +9.
				this.updateSimpleStructure(this.simpleDefinitions[this.nInitialSimpleDefinition + 9]);
			}
			 /**
			  * Writes energy_acum at +10, the last field.
			  */
			 public void setEnergyAcum(String myEnergyAcum)
				throws InvalidResult
			{
				// Index +10.
				this.writeFieldValueObj(this.simpleDefinitions[this.nInitialSimpleDefinition + 10], myEnergyAcum);
				// Update for +10.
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
				
				// Flags come from the public constructor: "list", true, false.
				super(p_name, b_repeatable, b_mand);
				
				// Eleven fields: four hierarchy fields, code, cause, function, dates at +7 and +8,
				// energy at +9 and energy_acum at +10.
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
				// Start index for the eleven fields.
				nInitialSimpleDefinition = this.appendSimpleDefinitions(simpleDefinitions);
			}
			
			/**
			 * Instantiate the structure
			 */
			public List()
			{
				// Repeatable spill rows passed to Spill.addList.
				this("list", true, false);
				// Arranger installed after registration.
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
			
			// Receives "Spill", false, false.
			super(p_name, b_repeatable, b_mand);
			
			// List here is Spill.List.
			ExchangeStructure[] complexDefinitions = {
				new List()};
			// Start index for the List child.
			nInitialComplexDefinition = this.appendComplexDefinitions(complexDefinitions);
		}
		
		/**
		 * Instantiate the structure
		 */
		public Spill()
		{
			// Single Spill section.
			this("Spill", false, false);
			// Arranger installed after registration.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * List structure of Spill
		 */
		public void addList(List myList)
			throws InvalidResult
		{
			// Appends one spill row to slot +0.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(myList);
			// Update for slot +0.
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
		/**
		 * Removes the spill row at the given index.
		 */
		public void removeList(int instance)
			throws InvalidResult
		{
			// The index is passed unchecked.
			this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(instance);
			// Update after the removal.
			this.updateComplexStructure(this.complexDefinitions[this.nInitialComplexDefinition + 0]);
		}
		
	}
	


    /**
     * Load curve section, stored on the root at slot +7. It holds repeatable Powers rows, each
     * with a measurement date and Gross and Net children.
     */
    static public class LoadCurve extends ExchangeStructure3 {
        /**
         * Start index of the single Powers child.
         */
        private int nInitialComplexDefinition;

        /**
         * One load-curve point: the four hierarchy levels, a date_fec_med date, and single Gross
         * and Net children.
         */
        static public class Powers extends ExchangeStructure3 {
            /**
             * Start of the nine simple fields.
             */
            private int nInitialSimpleDefinition;
            /**
             * Start of the two children.
             */
            private int nInitialComplexDefinition;

            /**
             * Three-field gross structure with no "ol" field, private to Powers.
             */
            static public class Gross extends ExchangeStructure3 {
                /**
                 * Start of the three gross fields.
                 */
                private int nInitialSimpleDefinition;

                /**
                 * 
                 * @param strName
                 * Structure's name
                 * @param bRepeatable
                 * Is structure repeatable in the method "invoke"
                 * @param bMandatory
                 * Is structure mandatory in method "invoke"
                 */
                protected Gross(String strName, boolean bRepeatable, boolean bMandatory) {
                    // Flags come from the public constructor: false, false.
                    super(strName, bRepeatable, bMandatory);
                    // gross_value +0, gross_valid +1, gross_cod_med +2. The array has its own
                    // name, so nothing is hidden.
                    ExchangeVariable myExchangeVariables[] = {
                        new ExchangeVariable_String("gross_value", "Lorda", true),
                        new ExchangeVariable_String("gross_valid", "Validation for Lorda", true),
                        new ExchangeVariable_String("gross_cod_med", "Measure code for Lorda", true)
                    };
                    // Start index for these fields.
                    nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                }

                /**
                 * Constructs a Gross structure
                 */
                public Gross() {
                    // Named gross.
                    this("gross", false, false);
                    // Arranger installed after registration.
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
    
                /**
                 * This method sets in memory the unique Lorda simple field. No communication to Server-Side is performed.
                 * 
                 * @param strGrossValue
                 * "Lorda" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setGrossValue(String strGrossValue) throws InvalidResult {
                    /* Write in memory "Lorda" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strGrossValue);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);                    
                }
    
                /**
                 * This method sets in memory the unique Validation for Lorda simple field. No communication to Server-Side is performed.
                 * 
                 * @param strGrossValid
                 * "Validation for Lorda" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setGrossValid(String strGrossValid) throws InvalidResult {
                    /* Write in memory "Validation for Lorda" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strGrossValid);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);                    
                }
    
                /**
                 * This method sets in memory the unique Measure code for Lorda simple field. No communication to Server-Side is performed.
                 * 
                 * @param strGrossCodMed
                 * "Measure code for Lorda" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setGrossCodMed(String strGrossCodMed) throws InvalidResult {
                    /* Write in memory "Measure code for Lorda" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], strGrossCodMed);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);                    
                }
    
            }

            /**
             * Three-field net structure, private to Powers.
             */
            static public class Net extends ExchangeStructure3 {
                /**
                 * Start of the three net fields.
                 */
                private int nInitialSimpleDefinition;

                /**
                 * 
                 * @param strName
                 * Structure's name
                 * @param bRepeatable
                 * Is structure repeatable in the method "invoke"
                 * @param bMandatory
                 * Is structure mandatory in method "invoke"
                 */
                protected Net(String strName, boolean bRepeatable, boolean bMandatory) {
                    // Flags false, false.
                    super(strName, bRepeatable, bMandatory);
                    // net_value +0, net_valid +1, net_cod_med +2.
                    ExchangeVariable myExchangeVariables[] = {
                        new ExchangeVariable_String("net_value", "Netta", true),
                        new ExchangeVariable_String("net_valid", "Validation for Netta", true),
                        new ExchangeVariable_String("net_cod_med", "Measure code for Netta", true)
                    };
                    // Start index for these fields.
                    nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                }

                /**
                 * Constructs a Net structure
                 */
                public Net() {
                    // Named net.
                    this("net", false, false);
                    // Arranger installed after registration.
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }
    
                /**
                 * This method sets in memory the unique Netta simple field. No communication to Server-Side is performed.
                 * 
                 * @param strNetValue
                 * "Netta" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setNetValue(String strNetValue) throws InvalidResult {
                    /* Write in memory "Netta" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], strNetValue);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);                    
                }
    
                /**
                 * This method sets in memory the unique Validation for Netta simple field. No communication to Server-Side is performed.
                 * 
                 * @param strNetValid
                 * "Validation for Netta" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setNetValid(String strNetValid) throws InvalidResult {
                    /* Write in memory "Validation for Netta" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strNetValid);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);                    
                }
    
                /**
                 * This method sets in memory the unique Measure code for Netta simple field. No communication to Server-Side is performed.
                 * 
                 * @param strNetCodMed
                 * "Measure code for Netta" simple field's content's new value.
                 * 
                 * @throws InvalidResult
                 * Exception thrown if some informative field or <B>Historical Field</B> are modified.
                 */
                public void setNetCodMed(String strNetCodMed) throws InvalidResult {
                    /* Write in memory "Measure code for Netta" field content */
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], strNetCodMed);
                    /* Validate simple field and invoke eventually business rule's method */
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);                    
                }
    
            }

            /**
             * 
             * @param strName
             * Structure's name
             * @param bRepeatable
             * Is structure repeatable in the method "invoke"
             * @param bMandatory
             * Is structure mandatory in method "invoke"
             */
            protected Powers(String strName, boolean bRepeatable, boolean bMandatory) {
                // Flags come from the public constructor: "powers", true, false.
                super(strName, bRepeatable, bMandatory);
                // The four hierarchy id and name pairs occupy +0 to +7; date_fec_med is the
                // DateTime at +8.
                ExchangeVariable myExchangeVariables[] = {
                    new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
                    new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
                    new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
                    new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
                    new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true),
                    new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true),
                    new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
                    new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true),
                    new ExchangeVariable_DateTime("date_fec_med", "", true)
                };
                // Start index for the nine simple fields.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                // Gross at +0, Net at +1.
                ExchangeStructure myComplexDefinitions[] = {
                    new Gross(),
                    new Net()
                };
                // Start index for the two children.
                nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
            }

            /**
             * Constructs a Powers structure
             */
            public Powers() {
                // Repeatable points passed to LoadCurve.addPowers.
                this("powers", true, false);
                // Arranger installed after registration.
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * This method sets in memory the unique <B>Lorda</> complex field. No communication to Server-Side is performed.
             * 
             * @param objGross
             * <B>Lorda</> complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setGross(Gross objGross) throws InvalidResult {
                /* Write in memory <B>Lorda</> complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(objGross);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
            }

            /**
             * This method sets in memory the unique <B>Netta</> complex field. No communication to Server-Side is performed.
             * 
             * @param objNet
             * <B>Netta</> complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setNet(Net objNet) throws InvalidResult {
                /* Write in memory <B>Netta</> complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(objNet);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);                    
            }

            /**
             * This method sets in memory the unique First Level Node. Usually a unit simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialUniNeg
             * "First Level Node. Usually a unit" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialUniNeg(long lngIdSecuencialUniNeg) throws InvalidResult {
                /* Write in memory "First Level Node. Usually a unit" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lngIdSecuencialUniNeg));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);                    
            }
    
            /**
             * This method sets in memory the unique First Level Node's name. Usually a unit simple field. No communication to Server-Side is performed.
             * 
             * @param strDesUniNeg
             * "First Level Node's name. Usually a unit" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesUniNeg(String strDesUniNeg) throws InvalidResult {
                /* Write in memory "First Level Node's name. Usually a unit" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strDesUniNeg);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);                    
            }
    
            /**
             * This method sets in memory the unique Second Level Node. Usually a Power Station simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialImpianto
             * "Second Level Node. Usually a Power Station" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialImpianto(long lngIdSecuencialImpianto) throws InvalidResult {
                /* Write in memory "Second Level Node. Usually a Power Station" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(lngIdSecuencialImpianto));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);                    
            }
    
            /**
             * This method sets in memory the unique Second Level Node's name. Usually a Power Station simple field. No communication to Server-Side is performed.
             * 
             * @param strDesImpianto
             * "Second Level Node's name. Usually a Power Station" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesImpianto(String strDesImpianto) throws InvalidResult {
                /* Write in memory "Second Level Node's name. Usually a Power Station" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], strDesImpianto);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);                    
            }
    
            /**
             * This method sets in memory the unique Third Level Node. Usually a Module simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialModulo
             * "Third Level Node. Usually a Module" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialModulo(long lngIdSecuencialModulo) throws InvalidResult {
                /* Write in memory "Third Level Node. Usually a Module" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(lngIdSecuencialModulo));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);                    
            }
    
            /**
             * This method sets in memory the unique Third Level Node's name. Usually a Module simple field. No communication to Server-Side is performed.
             * 
             * @param strDesModulo
             * "Third Level Node's name. Usually a Module" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesModulo(String strDesModulo) throws InvalidResult {
                /* Write in memory "Third Level Node's name. Usually a Module" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], strDesModulo);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);                    
            }
    
            /**
             * This method sets in memory the unique Reference Node. Usually a Group simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialElementos
             * "Reference Node. Usually a Group" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialElementos(long lngIdSecuencialElementos) throws InvalidResult {
                /* Write in memory "Reference Node. Usually a Group" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(lngIdSecuencialElementos));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);                    
            }
    
            /**
             * This method sets in memory the unique Reference Node's name. Usually a Group simple field. No communication to Server-Side is performed.
             * 
             * @param strDesElemento
             * "Reference Node's name. Usually a Group" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesElemento(String strDesElemento) throws InvalidResult {
                /* Write in memory "Reference Node's name. Usually a Group" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], strDesElemento);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);                    
            }
    
            /**
             * This method sets in memory the unique date_fec_med simple field, converted to the client's time zone. No communication to Server-Side is performed.
             * 
             * @param dateDateFecMed
             * "date_fec_med" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDateFecMed(Date dateDateFecMed) throws InvalidResult {
            	// Replaces the argument with the date converted for the user in this thread's
            	// Session; the write below stores that converted value at +8.
            	dateDateFecMed = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateDateFecMed, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
                /* Write in memory "date_fec_med" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], dateDateFecMed);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);                    
            }
    
        }

        /**
         * 
         * @param strName
         * Structure's name
         * @param bRepeatable
         * Is structure repeatable in the method "invoke"
         * @param bMandatory
         * Is structure mandatory in method "invoke"
         */
        protected LoadCurve(String strName, boolean bRepeatable, boolean bMandatory) {
            // Receives "LoadCurve", false, false.
            super(strName, bRepeatable, bMandatory);
            // A single repeatable child.
            ExchangeStructure myComplexDefinitions[] = {
                new Powers()
            };
            // Start index for the Powers child.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a LoadCurve structure
         */
        public LoadCurve() {
            // Single LoadCurve section.
            this("LoadCurve", false, false);
            // Arranger installed after registration.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This method adds an instance in memory of the unique <B>powers</> complex field. No communication to Server-Side is performed.
         * 
         * @param objPowers
         * <B>powers</> complex field's new instance.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void addPowers(Powers objPowers) throws InvalidResult {
            /* Adds in memory new instance to <B>powers</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(objPowers);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }

        /**
         * This method removes the selected instance in memory of the unique <B>powers</> complex field. No communication to Server-Side is performed.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void removePowers(int nRow ) throws InvalidResult {
            /* Removes selected instance in memory of the <B>powers</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRow);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }

    }


    /**
     * Events section, stored on the root at slot +8. It holds repeatable List rows.
     */
    static public class Eventy extends ExchangeStructure3 {
        /**
         * Start index of the single List child.
         */
        private int nInitialComplexDefinition;

        /**
         * One event row: four hierarchy levels, then data, type, start and end times, durata,
         * cause and plan.
         */
        static public class List extends ExchangeStructure3 {
            /**
             * Start of the fifteen simple fields; there are no children.
             */
            private int nInitialSimpleDefinition;

            /**
             * 
             * @param strName
             * Structure's name
             * @param bRepeatable
             * Is structure repeatable in the method "invoke"
             * @param bMandatory
             * Is structure mandatory in method "invoke"
             */
            protected List(String strName, boolean bRepeatable, boolean bMandatory) {
                // Flags come from the public constructor: "list", true, false.
                super(strName, bRepeatable, bMandatory);
                // DateTime fields sit at +8 (data), +10 and +11; plan at +14 is the only
                // ExchangeVariable_Int in the file.
                ExchangeVariable myExchangeVariables[] = {
                    new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
                    new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
                    new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
                    new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
                    new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true),
                    new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true),
                    new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
                    new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true),
                    new ExchangeVariable_DateTime("data", "", true),
                    new ExchangeVariable_String("type", "", true),
                    new ExchangeVariable_DateTime("date_hor_ini", "", true),
                    new ExchangeVariable_DateTime("date_hor_fin", "", true),
                    new ExchangeVariable_String("durata", "", true),
                    new ExchangeVariable_String("cause", "", true),
                    new ExchangeVariable_Int("plan", "", true)
                };
                // Start index for the fifteen fields.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
            }

            /**
             * Constructs a List structure
             */
            public List() {
                // Repeatable event rows passed to Eventy.addList.
                this("list", true, false);
                // Arranger installed after registration.
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * This method sets in memory the unique First Level Node. Usually a unit simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialUniNeg
             * "First Level Node. Usually a unit" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialUniNeg(long lngIdSecuencialUniNeg) throws InvalidResult {
                /* Write in memory "First Level Node. Usually a unit" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lngIdSecuencialUniNeg));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);                    
            }
    
            /**
             * This method sets in memory the unique First Level Node's name. Usually a unit simple field. No communication to Server-Side is performed.
             * 
             * @param strDesUniNeg
             * "First Level Node's name. Usually a unit" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesUniNeg(String strDesUniNeg) throws InvalidResult {
                /* Write in memory "First Level Node's name. Usually a unit" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], strDesUniNeg);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);                    
            }
    
            /**
             * This method sets in memory the unique Second Level Node. Usually a Power Station simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialImpianto
             * "Second Level Node. Usually a Power Station" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialImpianto(long lngIdSecuencialImpianto) throws InvalidResult {
                /* Write in memory "Second Level Node. Usually a Power Station" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(lngIdSecuencialImpianto));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);                    
            }
    
            /**
             * This method sets in memory the unique Second Level Node's name. Usually a Power Station simple field. No communication to Server-Side is performed.
             * 
             * @param strDesImpianto
             * "Second Level Node's name. Usually a Power Station" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesImpianto(String strDesImpianto) throws InvalidResult {
                /* Write in memory "Second Level Node's name. Usually a Power Station" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], strDesImpianto);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);                    
            }
    
            /**
             * This method sets in memory the unique Third Level Node. Usually a Module simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialModulo
             * "Third Level Node. Usually a Module" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialModulo(long lngIdSecuencialModulo) throws InvalidResult {
                /* Write in memory "Third Level Node. Usually a Module" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(lngIdSecuencialModulo));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);                    
            }
    
            /**
             * This method sets in memory the unique Third Level Node's name. Usually a Module simple field. No communication to Server-Side is performed.
             * 
             * @param strDesModulo
             * "Third Level Node's name. Usually a Module" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesModulo(String strDesModulo) throws InvalidResult {
                /* Write in memory "Third Level Node's name. Usually a Module" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], strDesModulo);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);                    
            }
    
            /**
             * This method sets in memory the unique Reference Node. Usually a Group simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialElementos
             * "Reference Node. Usually a Group" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialElementos(long lngIdSecuencialElementos) throws InvalidResult {
                /* Write in memory "Reference Node. Usually a Group" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(lngIdSecuencialElementos));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);                    
            }
    
            /**
             * This method sets in memory the unique Reference Node's name. Usually a Group simple field. No communication to Server-Side is performed.
             * 
             * @param strDesElemento
             * "Reference Node's name. Usually a Group" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDesElemento(String strDesElemento) throws InvalidResult {
                /* Write in memory "Reference Node's name. Usually a Group" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], strDesElemento);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);                    
            }
    
            /**
             * This method sets in memory the unique data simple field, converted to the client's time zone. No communication to Server-Side is performed.
             * 
             * @param dateData
             * "data" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setData(Date dateData) throws InvalidResult {
            	// Position +8 is data, a date converted with the thread's Session user id before
            	// storing, like the start and end times.
            	dateData = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateData, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
                /* Write in memory "data" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], dateData);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);                    
            }
    
            /**
             * This method sets in memory the unique type simple field. No communication to Server-Side is performed.
             * 
             * @param strType
             * "type" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setType(String strType) throws InvalidResult {
                /* Write in memory "type" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], strType);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);                    
            }
    
            /**
             * This method sets in memory the unique date_hor_ini simple field, converted to the client's time zone. No communication to Server-Side is performed.
             * 
             * @param dateHorIni
             * "date_hor_ini" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDateHorIni(Date dateHorIni) throws InvalidResult {
            	// Converts date_hor_ini with the same Session lookup; the converted value is
            	// stored at +10.
            	dateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateHorIni, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
                /* Write in memory "date_hor_ini" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], dateHorIni);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);                    
            }
    
            /**
             * This method sets in memory the unique date_hor_fin simple field, converted to the client's time zone. No communication to Server-Side is performed.
             * 
             * @param dateHorFin
             * "date_hor_fin" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDateHorFin(Date dateHorFin) throws InvalidResult {
            	// Converts date_hor_fin; stored at +11.
            	dateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateHorFin, __CenOpePaDiEnel__.SESSION.get().getUser().getId());
                /* Write in memory "date_hor_fin" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], dateHorFin);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);                    
            }
    
            /**
             * This method sets in memory the unique durata simple field. No communication to Server-Side is performed.
             * 
             * @param strDurata
             * "durata" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setDurata(String strDurata) throws InvalidResult {
                /* Write in memory "durata" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], strDurata);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);                    
            }
    
            /**
             * This method sets in memory the unique cause simple field. No communication to Server-Side is performed.
             * 
             * @param strCause
             * "cause" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setCause(String strCause) throws InvalidResult {
                /* Write in memory "cause" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], strCause);
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);                    
            }
    
            /**
             * This method sets in memory the unique plan simple field. No communication to Server-Side is performed.
             * 
             * @param nPlan
             * "plan" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setPlan(int nPlan) throws InvalidResult {
                /* Write in memory "plan" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Integer(nPlan));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);                    
            }
    
        }

        /**
         * 
         * @param strName
         * Structure's name
         * @param bRepeatable
         * Is structure repeatable in the method "invoke"
         * @param bMandatory
         * Is structure mandatory in method "invoke"
         */
        protected Eventy(String strName, boolean bRepeatable, boolean bMandatory) {
            // Receives "Eventy", false, false.
            super(strName, bRepeatable, bMandatory);
            // List here is Eventy.List.
            ExchangeStructure myComplexDefinitions[] = {
                new List()
            };
            // Start index for the List child.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a Eventy structure
         */
        public Eventy() {
            // Single Eventy section.
            this("Eventy", false, false);
            // Arranger installed after registration.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This method adds an instance in memory of the unique <B>list</> complex field. No communication to Server-Side is performed.
         * 
         * @param objList
         * <B>list</> complex field's new instance.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void addList(List objList) throws InvalidResult {
            /* Adds in memory new instance to <B>list</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(objList);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }

        /**
         * This method removes the selected instance in memory of the unique <B>list</> complex field. No communication to Server-Side is performed.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void removeList(int nRow ) throws InvalidResult {
            /* Removes selected instance in memory of the <B>list</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRow);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }

    }


    /**
     * Measures section, stored on the root at slot +9. It holds repeatable List rows keyed by
     * ct_asta and id_elemento instead of the usual four-level ids.
     */
    static public class PMeasure extends ExchangeStructure3 {
        /**
         * Start index of the single List child.
         */
        private int nInitialComplexDefinition;

        /**
         * One measure row with nine simple fields and seven single-instance measurement children.
         */
        static public class List extends ExchangeStructure3 {
            /**
             * Start of the nine simple fields.
             */
            private int nInitialSimpleDefinition;
            /**
             * Start of the seven children.
             */
            private int nInitialComplexDefinition;

            /**
             * 
             * @param strName
             * Structure's name
             * @param bRepeatable
             * Is structure repeatable in the method "invoke"
             * @param bMandatory
             * Is structure mandatory in method "invoke"
             */
            protected List(String strName, boolean bRepeatable, boolean bMandatory) {
                // Flags come from the public constructor: "list", true, false.
                super(strName, bRepeatable, bMandatory);
                // Layout: id_secuencial_uni_neg +0 (Long), des_uni_neg +1, ct_asta +2, id_elemento
                // +3 (Long), des_elemento +4, ct_pro_asta +5, ct_cot_max_reg +6, ct_cot_min_reg
                // +7, ct_vol_util_reg +8.
                ExchangeVariable myExchangeVariables[] = {
                    new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
                    new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
                    new ExchangeVariable_String("ct_asta", "Second Level Node's name. Usually a code of hydraulic river basin", true),
                    new ExchangeVariable_Long("id_elemento", "Third Level Node's name. Usually a id of node", true),
                    new ExchangeVariable_String("des_elemento", "Third Level Node's name. Usually a node", true),
                    new ExchangeVariable_String("ct_pro_asta", "", true),
                    new ExchangeVariable_String("ct_cot_max_reg", "Maximum limit of regulation", true),
                    new ExchangeVariable_String("ct_cot_min_reg", "Minimum limit of regulation", true),
                    new ExchangeVariable_String("ct_vol_util_reg", "Useful volume of regulation", true)
                };
                // Start index for the nine fields.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                // MedCotHor24 +0, MedCotHor24Ant +1, MedVolInvHor24 +2, MedVolInvHor24Ant +3,
                // MedQMedDeriv +4, MedQMedScar +5, MedQMedPomp +6.
                ExchangeStructure myComplexDefinitions[] = {
                    new MedCotHor24(),
                    new MedCotHor24Ant(),
                    new MedVolInvHor24(),
                    new MedVolInvHor24Ant(),
                    new MedQMedDeriv(),
                    new MedQMedScar(),
                    new MedQMedPomp()
                };
                // Start index for the seven children.
                nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
            }

            /**
             * Constructs a List structure
             */
            public List() {
                // Repeatable measure rows passed to PMeasure.addList.
                this("list", true, false);
                // Arranger installed after registration.
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * This method sets in memory the unique MedCotHor24 complex field. No communication to Server-Side is performed.
             * 
             * @param objMedCotHor24
             * MedCotHor24 complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedCotHor24(MedCotHor24 objMedCotHor24) throws InvalidResult {
                /* Write in memory MedCotHor24 complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(objMedCotHor24);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
            }

            /**
             * This method sets in memory the unique MedCotHor24Ant complex field. No communication to Server-Side is performed.
             * 
             * @param objMedCotHor24Ant
             * MedCotHor24Ant complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedCotHor24Ant(MedCotHor24Ant objMedCotHor24Ant) throws InvalidResult {
                /* Write in memory MedCotHor24Ant complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(objMedCotHor24Ant);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);                    
            }

            /**
             * This method sets in memory the unique MedVolInvHor24 complex field. No communication to Server-Side is performed.
             * 
             * @param objMedVolInvHor24
             * MedVolInvHor24 complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedVolInvHor24(MedVolInvHor24 objMedVolInvHor24) throws InvalidResult {
                /* Write in memory MedVolInvHor24 complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(objMedVolInvHor24);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);                    
            }

            /**
             * This method sets in memory the unique MedVolInvHor24Ant complex field. No communication to Server-Side is performed.
             * 
             * @param objMedVolInvHor24Ant
             * MedVolInvHor24Ant complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedVolInvHor24Ant(MedVolInvHor24Ant objMedVolInvHor24Ant) throws InvalidResult {
                /* Write in memory MedVolInvHor24Ant complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(objMedVolInvHor24Ant);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);                    
            }

            /**
             * This method sets in memory the unique MedQMedDeriv complex field. No communication to Server-Side is performed.
             * 
             * @param objMedQMedDeriv
             * MedQMedDeriv complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedQMedDeriv(MedQMedDeriv objMedQMedDeriv) throws InvalidResult {
                /* Write in memory MedQMedDeriv complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(objMedQMedDeriv);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);                    
            }

            /**
             * This method sets in memory the unique MedQMedScar complex field. No communication to Server-Side is performed.
             * 
             * @param objMedQMedScar
             * MedQMedScar complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedQMedScar(MedQMedScar objMedQMedScar) throws InvalidResult {
                /* Write in memory MedQMedScar complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(objMedQMedScar);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);                    
            }

            /**
             * This method sets in memory the unique MedQMedPomp complex field. No communication to Server-Side is performed.
             * 
             * @param objMedQMedPomp
             * MedQMedPomp complex field's new content.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setMedQMedPomp(MedQMedPomp objMedQMedPomp) throws InvalidResult {
                /* Write in memory MedQMedPomp complex field's new content */
                readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(objMedQMedPomp);
                /* Validate complex field */
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);                    
            }

            /**
             * This method sets in memory the unique First Level Node. Usually a unit simple field. No communication to Server-Side is performed.
             * 
             * @param lngIdSecuencialUniNeg
             * "First Level Node. Usually a unit" simple field's content's new value.
             * 
             * @throws InvalidResult
             * Exception thrown if some informative field or <B>Historical Field</B> are modified.
             */
            public void setIdSecuencialUniNeg(long lngIdSecuencialUniNeg) throws InvalidResult {
                /* Write in memory "First Level Node. Usually a unit" field content */
                writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(lngIdSecuencialUniNeg));
                /* Validate simple field and invoke eventually business rule's method */
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);                    
            }
    


			/**
			 * Writes des_uni_neg at +1.
			 */
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Index +1 matches the second entry of the constructor's array.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			/**
			 * Writes ct_asta at +2, a String here, where other sections have
			 * id_secuencial_impianto.
			 */
			public void setCtAsta(String myCtAsta) throws InvalidResult {
				// Index +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCtAsta);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			/**
			 * Writes id_elemento at +3, boxed to Long to match its ExchangeVariable_Long.
			 */
			public void setIdElemento(long myIdElemento) throws InvalidResult {
				// Boxed to Long.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myIdElemento));
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			/**
			 * Writes des_elemento at +4; in this class the element name sits at +4, not +7.
			 */
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				// Index +4.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], myDesElemento);
				// Update for +4.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			/**
			 * Writes ct_pro_asta at +5.
			 */
			public void setCtProAsta(String myCtProAsta) throws InvalidResult {
				// Index +5.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myCtProAsta);
				// Update for +5.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			/**
			 * Writes ct_cot_max_reg at +6.
			 */
			public void setCtCotMaxReg(String myCtCotMaxReg) throws InvalidResult {
				// Index +6.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], myCtCotMaxReg);
				// Update for +6.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			/**
			 * Writes ct_cot_min_reg at +7.
			 */
			public void setCtCotMinReg(String myCtCotMinReg) throws InvalidResult {
				// Index +7.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myCtCotMinReg);
				// Update for +7.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}
			/**
			 * Writes ct_vol_util_reg at +8, the last simple field.
			 */
			public void setCtVolUtilReg(String myCtVolUtilReg) throws InvalidResult {
				// Index +8.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myCtVolUtilReg);
				// Update for +8.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}
			/**
			 * Four-field measurement structure (value, valid, cod_med, ol) named med_cot_hor_24.
			 */
			public static class MedCotHor24 extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedCotHor24(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false from the public constructor.
							super(strName, bRepeatable, bMandatory);
				
					// med_cot_hor_24_value +0, med_cot_hor_24_valid +1, med_cot_hor_24_cod_med +2,
					// med_cot_hor_24_ol +3. The local array hides the inherited field.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_cot_hor_24_value", "Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_valid", "Validation for Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_cod_med", "Measure code for Limit of hour 24", true),
						new ExchangeVariable_String("med_cot_hor_24_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedCotHor24() {
						// Named med_cot_hor_24, single instance, child +0 of a measure row.
						this("med_cot_hor_24", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedCotHor24Value(String myMedCotHor24Value) throws InvalidResult {
				// Writes position +0, the value.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedCotHor24Value);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedCotHor24Valid(String myMedCotHor24Valid) throws InvalidResult {
				// Writes position +1, the valid field.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedCotHor24Valid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedCotHor24CodMed(String myMedCotHor24CodMed) throws InvalidResult {
				// Writes position +2, the cod_med field.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedCotHor24CodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedCotHor24Ol(String myMedCotHor24Ol) throws InvalidResult {
				// Writes position +3, the ol field.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedCotHor24Ol);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_cot_hor_24_ant, child +1 of a measure row.
			 */
			public static class MedCotHor24Ant extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedCotHor24Ant(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_cot_hor_24_ant_value +0 to med_cot_hor_24_ant_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_cot_hor_24_ant_value", "Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_valid", "Validation for Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_cod_med", "Measure code for Limit of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_cot_hor_24_ant_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedCotHor24Ant() {
						// Named med_cot_hor_24_ant.
						this("med_cot_hor_24_ant", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedCotHor24AntValue(String myMedCotHor24AntValue) throws InvalidResult {
				// Writes position +0, the value.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedCotHor24AntValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedCotHor24AntValid(String myMedCotHor24AntValid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedCotHor24AntValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedCotHor24AntCodMed(String myMedCotHor24AntCodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedCotHor24AntCodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedCotHor24AntOl(String myMedCotHor24AntOl) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedCotHor24AntOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_vol_inv_hor_24, child +2.
			 */
			public static class MedVolInvHor24 extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedVolInvHor24(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_vol_inv_hor_24_value +0 to med_vol_inv_hor_24_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_vol_inv_hor_24_value", "Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_valid", "Validation for Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_cod_med", "Measure code for Volume of hour 24", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedVolInvHor24() {
						// Named med_vol_inv_hor_24.
						this("med_vol_inv_hor_24", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedVolInvHor24Value(String myMedVolInvHor24Value) throws InvalidResult {
				// Writes position +0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedVolInvHor24Value);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedVolInvHor24Valid(String myMedVolInvHor24Valid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedVolInvHor24Valid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedVolInvHor24CodMed(String myMedVolInvHor24CodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedVolInvHor24CodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedVolInvHor24Ol(String myMedVolInvHor24Ol) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedVolInvHor24Ol);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_vol_inv_hor_24_ant, child +3.
			 */
			public static class MedVolInvHor24Ant extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedVolInvHor24Ant(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_vol_inv_hor_24_ant_value +0 to med_vol_inv_hor_24_ant_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_value", "Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_valid", "Validation for Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_cod_med", "Measure code for Volume of hour 24 of the previous day", true),
						new ExchangeVariable_String("med_vol_inv_hor_24_ant_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedVolInvHor24Ant() {
						// Named med_vol_inv_hor_24_ant.
						this("med_vol_inv_hor_24_ant", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedVolInvHor24AntValue(String myMedVolInvHor24AntValue) throws InvalidResult {
				// Writes position +0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedVolInvHor24AntValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedVolInvHor24AntValid(String myMedVolInvHor24AntValid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedVolInvHor24AntValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedVolInvHor24AntCodMed(String myMedVolInvHor24AntCodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedVolInvHor24AntCodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedVolInvHor24AntOl(String myMedVolInvHor24AntOl) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedVolInvHor24AntOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_q_med_deriv, child +4.
			 */
			public static class MedQMedDeriv extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedQMedDeriv(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_q_med_deriv_value +0 to med_q_med_deriv_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_deriv_value", "Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_valid", "Validation for Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_cod_med", "Measure code for Average limit of derivation", true),
						new ExchangeVariable_String("med_q_med_deriv_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedDeriv() {
						// Named med_q_med_deriv.
						this("med_q_med_deriv", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedDerivValue(String myMedQMedDerivValue) throws InvalidResult {
				// Writes position +0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedDerivValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedDerivValid(String myMedQMedDerivValid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedDerivValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedDerivCodMed(String myMedQMedDerivCodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedDerivCodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedDerivOl(String myMedQMedDerivOl) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedDerivOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_q_med_scar, child +5.
			 */
			public static class MedQMedScar extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedQMedScar(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_q_med_scar_value +0 to med_q_med_scar_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_scar_value", "Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_valid", "Validation for Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_cod_med", "Measure code for Average limit of scaricata", true),
						new ExchangeVariable_String("med_q_med_scar_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedScar() {
						// Named med_q_med_scar.
						this("med_q_med_scar", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedScarValue(String myMedQMedScarValue) throws InvalidResult {
				// Writes position +0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedScarValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedScarValid(String myMedQMedScarValid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedScarValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedScarCodMed(String myMedQMedScarCodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedScarCodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedScarOl(String myMedQMedScarOl) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedScarOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
			/**
			 * Same four-field layout, named med_q_med_pomp, child +6, the last of a measure row.
			 */
			public static class MedQMedPomp extends ExchangeStructure3 {
				/**
				 * Start of the four fields.
				 */
				private int nInitialSimpleDefinition;
				/**
				 * Appends four fields.
				 */
				protected MedQMedPomp(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
				
					// med_q_med_pomp_value +0 to med_q_med_pomp_ol +3.
					ExchangeVariable[] simpleDefinitions = {
						new ExchangeVariable_String("med_q_med_pomp_value", "Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_valid", "Validation for Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_cod_med", "Measure code for Average limit of pompaggio", true),
						new ExchangeVariable_String("med_q_med_pomp_ol", "Optimist lock", true)
					};
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}
				// Constructor
				public  MedQMedPomp() {
						// Named med_q_med_pomp.
						this("med_q_med_pomp", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
				}
				// Setter methods
				public void setMedQMedPompValue(String myMedQMedPompValue) throws InvalidResult {
				// Writes position +0.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myMedQMedPompValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				public void setMedQMedPompValid(String myMedQMedPompValid) throws InvalidResult {
				// Writes position +1.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myMedQMedPompValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				public void setMedQMedPompCodMed(String myMedQMedPompCodMed) throws InvalidResult {
				// Writes position +2.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myMedQMedPompCodMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				public void setMedQMedPompOl(String myMedQMedPompOl) throws InvalidResult {
				// Writes position +3.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myMedQMedPompOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}
			}
        }

        /**
         * 
         * @param strName
         * Structure's name
         * @param bRepeatable
         * Is structure repeatable in the method "invoke"
         * @param bMandatory
         * Is structure mandatory in method "invoke"
         */
        protected PMeasure(String strName, boolean bRepeatable, boolean bMandatory) {
            // Receives "PMeasure", false, false.
            super(strName, bRepeatable, bMandatory);
            // List here is PMeasure.List.
            ExchangeStructure myComplexDefinitions[] = {
                new List()
            };
            // Start index for the List child.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a PMeasure structure
         */
        public PMeasure() {
            // Single PMeasure section.
            this("PMeasure", false, false);
            // Arranger installed after registration.
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * This method adds an instance in memory of the unique <B>list</> complex field. No communication to Server-Side is performed.
         * 
         * @param objList
         * <B>list</> complex field's new instance.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void addList(List objList) throws InvalidResult {
            /* Adds in memory new instance to <B>list</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(objList);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }

        /**
         * This method removes the selected instance in memory of the unique <B>list</> complex field. No communication to Server-Side is performed.
         * 
         * @throws InvalidResult
         * Exception thrown if some informative field or <B>Historical Field</B> are modified.
         */
        public void removeList(int nRow ) throws InvalidResult {
            /* Removes selected instance in memory of the <B>list</> complex field */
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nRow);
            /* Validate complex field and invoke potentially business rule's method */
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);                    
        }


	// Data Structures
		
    }




	/**
	 * Product section, stored on the root at slot +10. It holds repeatable List rows, each with
	 * seven simple fields and nine single-instance children.
	 */
	public static class Product extends ExchangeStructure3 {
		/**
		 * Start index of the single List child.
		 */
		private int nInitialComplexDefinition;
		/**
		 * Registers one child, so both row methods use offset +0.
		 */
		protected Product(String strName, boolean bRepeatable, boolean bMandatory) {
					// Receives "Product", false, false.
					super(strName, bRepeatable, bMandatory);
		
			// List here is Product.List. The local array hides the inherited complexDefinitions.
			ExchangeStructure[] complexDefinitions = {
				new List()			};
		// Start index for the List child.
		nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}
		// Constructor
		public  Product() {
				// Single Product section.
				this("Product", false, false);
			// Arranger installed after registration.
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		/**
		 * Appends one product row.
		 */
		public void addList(List myList) throws InvalidResult {
				// The call continues on the next line with addInstance on child slot +0.
				readFinalStructureForWrite(nInitialComplexDefinition + 0)
			.addInstance(myList);
			// Update for slot +0.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * Removes the product row at index n.
		 */
		public void removeList(int n) throws InvalidResult {
				// The call continues on the next line with removeInstance; the index is passed
				// unchecked.
				readFinalStructureForWrite(nInitialComplexDefinition + 0)
			.removeInstance(n);
			// Update after the removal.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
		/**
		 * One product row: unit id and name, ct_asta, id_elemento, des_elemento, ct_pro_asta and
		 * sfioro, plus nine measurement children.
		 */
		public static class List extends ExchangeStructure3 {
      /**
       * Start of the seven simple fields.
       */
      private int   nInitialSimpleDefinition;
			/**
			 * Start of the nine children.
			 */
			private int nInitialComplexDefinition;
			/**
			 * Appends simple fields first, then children.
			 */
			protected List(String strName, boolean bRepeatable, boolean bMandatory) {
						// Flags come from the public constructor: "list", true, false.
						super(strName, bRepeatable, bMandatory);
			
				// id_secuencial_uni_neg +0, des_uni_neg +1, ct_asta +2, id_elemento +3 (Long),
				// des_elemento +4, ct_pro_asta +5, sfioro +6.
				ExchangeVariable[] simpleDefinitions = {
					new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
					new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
					new ExchangeVariable_String("ct_asta", "Second Level Node's name. Usually a code of hydraulic river basin", true),
					new ExchangeVariable_Long("id_elemento", "Third Level Node's name. Usually a id of node", true),
					new ExchangeVariable_String("des_elemento", "Third Level Node's name. Usually a node", true),
					new ExchangeVariable_String("ct_pro_asta", "", true),
					new ExchangeVariable_String("sfioro", "Sum of the energies of sfioro relative to the derivation", true)
				};
			// Start index for the seven fields.
			nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			// Children in this order: CoeEnerMargProd +0, CoeEnerMargPomp +1, VarVolInv +2,
			// ProductividadMedia +3, ProTotGroup +4, ConsPomp +5, ProductividadPropia +6,
			// ProductividadTotal +7, Pih +8. The nested classes are declared in another order;
			// this array is what counts.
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
			// Start index for the nine children.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}
			// Constructor
			public  List() {
					// Repeatable product rows passed to Product.addList.
					this("list", true, false);
				// Arranger installed after registration.
				writeArranger(new StructureArrangerNudeImpl2(this));
			}
			/**
			 * CoeEnerMargProd is child +0.
			 */
			public void setCoeEnerMargProd(CoeEnerMargProd myCoeEnerMargProd) throws InvalidResult {
					// The call continues on the next line with writeOnlyInstance on slot +0.
					readFinalStructureForWrite(nInitialComplexDefinition + 0)
				.writeOnlyInstance(myCoeEnerMargProd);
				// Update for slot +0.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			/**
			 * CoeEnerMargPomp is child +1.
			 */
			public void setCoeEnerMargPomp(CoeEnerMargPomp myCoeEnerMargPomp) throws InvalidResult {
					// Single-instance write at slot +1, continued on the next line.
					readFinalStructureForWrite(nInitialComplexDefinition + 1)
				.writeOnlyInstance(myCoeEnerMargPomp);
				// Update for slot +1.
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}



      /**
       * VarVolInv is child +2.
       */
      public void setVarVolInv(VarVolInv myVarVolInv) throws InvalidResult {
        // Single-instance write at slot +2.
        readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(myVarVolInv);
        // Update for slot +2.
        updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
      }
      /**
       * ProductividadMedia is child +3.
       */
      public void setProductividadMedia(ProductividadMedia myProductividadMedia) throws InvalidResult {
    	  // Single-instance write at slot +3.
    	  readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(myProductividadMedia);
    	  // Update for slot +3.
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
      }
      /**
       * ProTotGroup is child +4.
       */
      public void setProTotGroup(ProTotGroup myProTotGroup) throws InvalidResult {
    	  // Single-instance write at slot +4.
    	  readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(myProTotGroup);
      	  // Update for slot +4.
      	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
      }
      	
      /**
       * ConsPomp is child +5.
       */
      public void setConsPomp(ConsPomp myConsPomp) throws InvalidResult {
    	  // Single-instance write at slot +5.
    	  readFinalStructureForWrite(nInitialComplexDefinition+5).writeOnlyInstance(myConsPomp);
    	  // Update for slot +5.
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+5]);
      }      
      
      /**
       * ProductividadPropia is child +6.
       */
      public void setProductividadPropia(ProductividadPropia myProductividadPropia) throws InvalidResult {
    	  // Single-instance write at slot +6.
    	  readFinalStructureForWrite(nInitialComplexDefinition+6).writeOnlyInstance(myProductividadPropia);
    	  // Update for slot +6.
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+6]);
      }
      /**
       * ProductividadTotal is child +7.
       */
      public void setProductividadTotal(ProductividadTotal myProductividadTotal) throws InvalidResult {
    	  // Single-instance write at slot +7.
    	  readFinalStructureForWrite(nInitialComplexDefinition+7).writeOnlyInstance(myProductividadTotal);
    	  // Update for slot +7.
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+7]);
      }
      /**
       * Pih is child +8, the last.
       */
      public void setPih(Pih myPih) throws InvalidResult {
    	  // Single-instance write at slot +8.
    	  readFinalStructureForWrite(nInitialComplexDefinition+8).writeOnlyInstance(myPih);
    	  // Update for slot +8.
    	  updateComplexStructure(complexDefinitions[nInitialComplexDefinition+8]);
      }
      /**
       * Writes id_secuencial_uni_neg at +0, boxed to Long.
       */
      public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
        // Boxed to Long.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],new Long(myIdSecuencialUniNeg));
        // Update for +0.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
      }
      /**
       * Writes des_uni_neg at +1.
       */
      public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
        // Index +1.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myDesUniNeg);
        // Update for +1.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
      }
      /**
       * Writes ct_asta at +2.
       */
      public void setCtAsta(String myCtAsta) throws InvalidResult {
        // Index +2.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCtAsta);
        // Update for +2.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
      }      
      /**
       * Writes id_elemento at +3, boxed to Long.
       */
      public void setIdElemento(long myIdElemento) throws InvalidResult {
        // Boxed to Long.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],new Long(myIdElemento));
        // Update for +3.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
      }
      /**
       * Writes des_elemento at +4.
       */
      public void setDesElemento(String myDesElemento) throws InvalidResult {
        // Index +4.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4],myDesElemento);
        // Update for +4.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
      }
      /**
       * Writes ct_pro_asta at +5.
       */
      public void setCtProAsta(String myCtProAsta) throws InvalidResult {
        // Index +5.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5],myCtProAsta);
        // Update for +5.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
      }
      /**
       * Writes sfioro at +6, the last simple field, as a String.
       */
      public void setSfioro(String mySfioro) throws InvalidResult {
        // Index +6.
        writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6],mySfioro);
        // Update for +6.
        updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
      } 
      
      /**
       * Four-field structure named productividad_media, child +3 of a product row.
       */
      public static class ProductividadMedia extends ExchangeStructure3 {
          /**
           * Start of the four fields.
           */
          private int   nInitialSimpleDefinition;

    	    /**
    	     * Writes productividad_media_value at +0.
    	     */
    	    public void setProductividadMediaValue(String myProductividadMediaValue) throws InvalidResult {
    	      // Index +0.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadMediaValue);
    	      // Update for +0.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    /**
    	     * Writes productividad_media_valid at +1.
    	     */
    	    public void setProductividadMediaValid(String myProductividadMediaValid) throws InvalidResult {
    	      // Index +1.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadMediaValid);
    	      // Update for +1.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    /**
    	     * Writes productividad_media_cod_med at +2.
    	     */
    	    public void setProductividadMediaCodMed(String myProductividadMediaCodMed) throws InvalidResult {
    	      // Index +2.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadMediaCodMed);
    	      // Update for +2.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    /**
    	     * Writes productividad_media_ol at +3.
    	     */
    	    public void setProductividadMediaOl(String myProductividadMediaOl) throws InvalidResult {
    	      // Index +3.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadMediaOl);
    	      // Update for +3.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadMedia(String strName, boolean bRepeatable, boolean bMandatory) {
    	      // Flags false, false.
    	      super(strName,bRepeatable,bMandatory);
    	      // Declared with the array brackets after the name; it is still a local that hides
    	      // the inherited field. Order: value, valid, cod_med, ol.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("productividad_media_value","Average productivity",true),
  			  new ExchangeVariable_String("productividad_media_valid","Validation for Average productivity",true), 
  			  new ExchangeVariable_String("productividad_media_cod_med","Measure code for Average productivity",true), 
  			  new ExchangeVariable_String("productividad_media_ol","Optimist lock",true)    	    		  
    	      };

    	      // Start index for these fields.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    /**
    	     * Single productividad_media child.
    	     */
    	    public ProductividadMedia() {
    	      // Named productividad_media.
    	      this("productividad_media",false,false);
    	      // Arranger installed after registration.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }  
      
      /**
       * Four-field structure named productividad_propia, child +6.
       */
      public static class ProductividadPropia extends ExchangeStructure3 {
          /**
           * Start of the four fields.
           */
          private int   nInitialSimpleDefinition;

    	    /**
    	     * Writes productividad_propia_value at +0.
    	     */
    	    public void setProductividadPropiaValue(String myProductividadPropiaValue) throws InvalidResult {
    	      // Index +0.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadPropiaValue);
    	      // Update for +0.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    /**
    	     * Writes productividad_propia_valid at +1.
    	     */
    	    public void setProductividadPropiaValid(String myProductividadPropiaValid) throws InvalidResult {
    	      // Index +1.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadPropiaValid);
    	      // Update for +1.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    /**
    	     * Writes productividad_propia_cod_med at +2.
    	     */
    	    public void setProductividadPropiaCodMed(String myProductividadPropiaCodMed) throws InvalidResult {
    	      // Index +2.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadPropiaCodMed);
    	      // Update for +2.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    /**
    	     * Writes productividad_propia_ol at +3.
    	     */
    	    public void setProductividadPropiaOl(String myProductividadPropiaOl) throws InvalidResult {
    	      // Index +3.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadPropiaOl);
    	      // Update for +3.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadPropia(String strName, boolean bRepeatable, boolean bMandatory) {
    	      // Flags false, false.
    	      super(strName,bRepeatable,bMandatory);
    	      // value +0, valid +1, cod_med +2, ol +3.
    	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("productividad_propia_value","Own productivity",true),
  			  new ExchangeVariable_String("productividad_propia_valid","Validation for Own productivity",true),
	  		  new ExchangeVariable_String("productividad_propia_cod_med","Measure code for Own productivity",true),
	  		  new ExchangeVariable_String("productividad_propia_ol","Optimist lock",true)
    	      };

    	      // Start index for these fields.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    /**
    	     * Single productividad_propia child.
    	     */
    	    public ProductividadPropia() {
    	      // Named productividad_propia.
    	      this("productividad_propia",false,false);
    	      // Arranger installed after registration.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }    

      /**
       * Four-field structure named productividad_total, child +7.
       */
      public static class ProductividadTotal extends ExchangeStructure3 {
          /**
           * Start of the four fields.
           */
          private int   nInitialSimpleDefinition;

    	    /**
    	     * Writes productividad_total_value at +0.
    	     */
    	    public void setProductividadTotalValue(String myProductividadTotalValue) throws InvalidResult {
    	      // Index +0.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProductividadTotalValue);
    	      // Update for +0.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    /**
    	     * Writes productividad_total_valid at +1.
    	     */
    	    public void setProductividadTotalValid(String myProductividadTotalValid) throws InvalidResult {
    	      // Index +1.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProductividadTotalValid);
    	      // Update for +1.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    /**
    	     * Writes productividad_total_cod_med at +2.
    	     */
    	    public void setProductividadTotalCodMed(String myProductividadTotalCodMed) throws InvalidResult {
    	      // Index +2.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProductividadTotalCodMed);
    	      // Update for +2.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    /**
    	     * Writes productividad_total_ol at +3.
    	     */
    	    public void setProductividadTotalOl(String myProductividadTotalOl) throws InvalidResult {
    	      // Index +3.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProductividadTotalOl);
    	      // Update for +3.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ProductividadTotal(String strName, boolean bRepeatable, boolean bMandatory) {
    	      // Flags false, false.
    	      super(strName,bRepeatable,bMandatory);
    	      // value +0, valid +1, cod_med +2, ol +3.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("productividad_total_value","Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_valid","Validation for Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_cod_med","Measure code for Total productivity",true),
  			  new ExchangeVariable_String("productividad_total_ol","Optimist lock",true)
    	      };

    	      // Start index for these fields.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    /**
    	     * Single productividad_total child.
    	     */
    	    public ProductividadTotal() {
    	      // Named productividad_total.
    	      this("productividad_total",false,false);
    	      // Arranger installed after registration.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
      }      
      
  	  
  	/**
  	 * Four-field structure named pro_tot_group, child +4.
  	 */
  	public static class ProTotGroup extends ExchangeStructure3 {
      /**
       * Start of the four fields.
       */
      private int   nInitialSimpleDefinition;

  		/**
  		 * Writes pro_tot_group_value at +0.
  		 */
  		public void setProTotGroupValue(String myProTotGroupValue) throws InvalidResult {
  		  // Index +0.
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myProTotGroupValue);
		  // Update for +0.
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  		}
  		/**
  		 * Writes pro_tot_group_valid at +1.
  		 */
  		public void setProTotGroupValid(String myProTotGroupValid) throws InvalidResult {
  		  // Index +1.
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myProTotGroupValid);
		  // Update for +1.
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  		}
  		/**
  		 * Writes pro_tot_group_cod_med at +2.
  		 */
  		public void setProTotGroupCodMed(String myProTotGroupCodMed) throws InvalidResult {
  		  // Index +2.
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myProTotGroupCodMed);
		  // Update for +2.
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
  		}
  		/**
  		 * Writes pro_tot_group_ol at +3.
  		 */
  		public void setProTotGroupOl(String myProTotGroupOl) throws InvalidResult {
  		  // Index +3.
  		  writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myProTotGroupOl);
		  // Update for +3.
		  updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
  		}


	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected ProTotGroup(String strName, boolean bRepeatable, boolean bMandatory) {
	      // Flags false, false.
	      super(strName,bRepeatable,bMandatory);
	      // value +0, valid +1, cod_med +2, ol +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("pro_tot_group_value","Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_valid","Validation for Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_cod_med","Measure code for Production total groups",true),
  			  new ExchangeVariable_String("pro_tot_group_ol","Optimist lock",true)
	      };

	      // Start index for these fields.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    /**
	     * Single pro_tot_group child.
	     */
	    public ProTotGroup() {
	      // Named pro_tot_group.
	      this("pro_tot_group",false,false);
	      // Arranger installed after registration.
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }
      
      /**
       * Four-field structure named cons_pomp, child +5.
       */
      public static class ConsPomp extends ExchangeStructure3 {
          /**
           * Start of the four fields.
           */
          private int   nInitialSimpleDefinition;

    	    /**
    	     * Writes cons_pomp_value at +0.
    	     */
    	    public void setConsPompValue(String myConsPompValue) throws InvalidResult {
    	      // Index +0.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myConsPompValue);
    	      // Update for +0.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
    	    }
    	    /**
    	     * Writes cons_pomp_valid at +1.
    	     */
    	    public void setConsPompValid(String myConsPompValid) throws InvalidResult {
    	      // Index +1.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myConsPompValid);
    	      // Update for +1.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
    	    }
    	    /**
    	     * Writes cons_pomp_cod_med at +2.
    	     */
    	    public void setConsPompCodMed(String myConsPompCodMed) throws InvalidResult {
    	      // Index +2.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myConsPompCodMed);
    	      // Update for +2.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
    	    }
    	    /**
    	     * Writes cons_pomp_ol at +3.
    	     */
    	    public void setConsPompOl(String myConsPompOl) throws InvalidResult {
    	      // Index +3.
    	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myConsPompOl);
    	      // Update for +3.
    	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
    	    }


    	    /**
    	     *  Minimal initializer
    	     *
    	     *@param  strName      Variable name
    	     *@param  bRepeatable  Repeatable
    	     *@param  bMandatory   Mandatory
    	     */
    	    protected ConsPomp(String strName, boolean bRepeatable, boolean bMandatory) {
    	      // Flags false, false.
    	      super(strName,bRepeatable,bMandatory);
    	      // value +0, valid +1, cod_med +2, ol +3.
    	      ExchangeVariable simpleDefinitions[] = {
 			  new ExchangeVariable_String("cons_pomp_value","Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_valid","Validation for Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_cod_med","Measure code for Consumption Pomppagio",true),
  			  new ExchangeVariable_String("cons_pomp_ol","Optimist lock",true)    	    		  
    	      };

    	      // Start index for these fields.
    	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
    	    }

    	    /**
    	     * Single cons_pomp child.
    	     */
    	    public ConsPomp() {
    	      // Named cons_pomp.
    	      this("cons_pomp",false,false);
    	      // Arranger installed after registration.
    	      writeArranger(new StructureArrangerNudeImpl2(this));
    	    }
    	  }
      
      /**
       * Four-field structure named var_vol_inv, child +2.
       */
      public static class VarVolInv extends ExchangeStructure3 {
        /**
         * Start of the four fields.
         */
        private int   nInitialSimpleDefinition;

	    /**
	     * Writes var_vol_inv_value at +0.
	     */
	    public void setVarVolInvValue(String myVarVolInvValue) throws InvalidResult {
	      // Index +0.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myVarVolInvValue);
	      // Update for +0.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	    }
	    /**
	     * Writes var_vol_inv_valid at +1.
	     */
	    public void setVarVolInvValid(String myVarVolInvValid) throws InvalidResult {
	      // Index +1.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myVarVolInvValid);
	      // Update for +1.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	    }
	    /**
	     * Writes var_vol_inv_cod_med at +2.
	     */
	    public void setVarVolInvCodMed(String myVarVolInvCodMed) throws InvalidResult {
	      // Index +2.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myVarVolInvCodMed);
	      // Update for +2.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
	    }
	    /**
	     * Writes var_vol_inv_ol at +3.
	     */
	    public void setVarVolInvOl(String myVarVolInvOl) throws InvalidResult {
	      // Index +3.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myVarVolInvOl);
	      // Update for +3.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
	    }

   
	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected VarVolInv(String strName, boolean bRepeatable, boolean bMandatory) {
	      // Flags false, false.
	      super(strName,bRepeatable,bMandatory);
	      // value +0, valid +1, cod_med +2, ol +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("var_vol_inv_value","The variation of volume",true),
  			  new ExchangeVariable_String("var_vol_inv_valid","Validation for the variation of volume",true), 
  			  new ExchangeVariable_String("var_vol_inv_cod_med","Measure code for the variation of volume",true), 
  			  new ExchangeVariable_String("var_vol_inv_ol","Optimist lock",true)
	      };

	      // Start index for these fields.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    /**
	     * Single var_vol_inv child.
	     */
	    public VarVolInv() {
	      // Named var_vol_inv.
	      this("var_vol_inv",false,false);
	      // Arranger installed after registration.
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }
      
      /**
       * Four-field structure named coe_ener_marg_pomp, child +1.
       */
      public static class CoeEnerMargPomp extends ExchangeStructure3 {
        /**
         * Start of the four fields.
         */
        private int   nInitialSimpleDefinition;

	    /**
	     * Writes coe_ener_marg_pomp_value at +0.
	     */
	    public void setCoeEnerMargPompValue(String myCoeEnerMargPompValue) throws InvalidResult {
	      // Index +0.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myCoeEnerMargPompValue);
	      // Update for +0.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
	    }
	    /**
	     * Writes coe_ener_marg_pomp_valid at +1.
	     */
	    public void setCoeEnerMargPompValid(String myCoeEnerMargPompValid) throws InvalidResult {
	      // Index +1.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCoeEnerMargPompValid);
	      // Update for +1.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
	    }
	    /**
	     * Writes coe_ener_marg_pomp_cod_med at +2.
	     */
	    public void setCoeEnerMargPompCodMed(String myCoeEnerMargPompCodMed) throws InvalidResult {
	      // Index +2.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCoeEnerMargPompCodMed);
	      // Update for +2.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
	    }
	    /**
	     * Writes coe_ener_marg_pomp_ol at +3.
	     */
	    public void setCoeEnerMargPompOl(String myCoeEnerMargPompOl) throws InvalidResult {
	      // Index +3.
	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myCoeEnerMargPompOl);
	      // Update for +3.
	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
	    }


	    /**
	     *  Minimal initializer
	     *
	     *@param  strName      Variable name
	     *@param  bRepeatable  Repeatable
	     *@param  bMandatory   Mandatory
	     */
	    protected CoeEnerMargPomp(String strName, boolean bRepeatable, boolean bMandatory) {
	      // Flags false, false.
	      super(strName,bRepeatable,bMandatory);
	      // value +0, valid +1, cod_med +2, ol +3.
	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("coe_ener_marg_pomp_value","Marginal energetic coefficient of pompaggio",true),
  			  new ExchangeVariable_String("coe_ener_marg_pomp_valid","Validation for Marginal energetic coefficient of pompaggio",true), 
  			  new ExchangeVariable_String("coe_ener_marg_pomp_cod_med","Measure code for Marginal energetic coefficient of pompaggio",true), 
  			  new ExchangeVariable_String("coe_ener_marg_pomp_ol","Optimist lock",true)
	      };

	      // Start index for these fields.
	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
	    }

	    /**
	     * Single coe_ener_marg_pomp child.
	     */
	    public CoeEnerMargPomp() {
	      // Named coe_ener_marg_pomp.
	      this("coe_ener_marg_pomp",false,false);
	      // Arranger installed after registration.
	      writeArranger(new StructureArrangerNudeImpl2(this));
	    }
	  }      

      /**
       * Four-field structure named coe_ener_marg_prod, child +0 of a product row.
       */
      public static class CoeEnerMargProd extends ExchangeStructure3 {
          /**
           * Start of the four fields.
           */
          private int   nInitialSimpleDefinition;

  	    /**
  	     * Writes coe_ener_marg_prod_value at +0.
  	     */
  	    public void setCoeEnerMargProdValue(String myCoeEnerMargProdValue) throws InvalidResult {
  	      // Index +0.
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0],myCoeEnerMargProdValue);
  	      // Update for +0.
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
  	    }
  	    /**
  	     * Writes coe_ener_marg_prod_valid at +1.
  	     */
  	    public void setCoeEnerMargProdValid(String myCoeEnerMargProdValid) throws InvalidResult {
  	      // Index +1.
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1],myCoeEnerMargProdValid);
  	      // Update for +1.
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
  	    }
  	    /**
  	     * Writes coe_ener_marg_prod_cod_med at +2.
  	     */
  	    public void setCoeEnerMargProdCodMed(String myCoeEnerMargProdCodMed) throws InvalidResult {
  	      // Index +2.
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2],myCoeEnerMargProdCodMed);
  	      // Update for +2.
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
  	    }
  	    /**
  	     * Writes coe_ener_marg_prod_ol at +3.
  	     */
  	    public void setCoeEnerMargProdOl(String myCoeEnerMargProdOl) throws InvalidResult {
  	      // Index +3.
  	      writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3],myCoeEnerMargProdOl);
  	      // Update for +3.
  	      updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
  	    }


  	    /**
  	     *  Minimal initializer
  	     *
  	     *@param  strName      Variable name
  	     *@param  bRepeatable  Repeatable
  	     *@param  bMandatory   Mandatory
  	     */
  	    protected CoeEnerMargProd(String strName, boolean bRepeatable, boolean bMandatory) {
  	      // Flags false, false.
  	      super(strName,bRepeatable,bMandatory);
  	      // value +0, valid +1, cod_med +2, ol +3.
  	      ExchangeVariable simpleDefinitions[] = {
			  new ExchangeVariable_String("coe_ener_marg_prod_value","Marginal energetic coefficient of production",true),
  			  new ExchangeVariable_String("coe_ener_marg_prod_valid","Validation for Marginal energetic coefficient of production",true), 
  			  new ExchangeVariable_String("coe_ener_marg_prod_cod_med","Measure code for Marginal energetic coefficient of production",true), 
  			  new ExchangeVariable_String("coe_ener_marg_prod_ol","Optimist lock",true) 
  	      };

  	      // Start index for these fields.
  	      nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
  	    }

  	    /**
  	     * Single coe_ener_marg_prod child.
  	     */
  	    public CoeEnerMargProd() {
  	      // Named coe_ener_marg_prod.
  	      this("coe_ener_marg_prod",false,false);
  	      // Arranger installed after registration.
  	      writeArranger(new StructureArrangerNudeImpl2(this));
  	    }
  	  }   


			/**
			 * Four-field structure named pih, child +8. Its fields use the prefix pih_total, and
			 * so do its setters.
			 */
			public static class Pih extends ExchangeStructure3 {

				/**
				 * Start of the four pih_total fields.
				 */
				private int nInitialSimpleDefinition;

				/**
				 * Writes pih_total_value at +0.
				 */
				public void setPihTotalValue(String myPihTotalValue) throws InvalidResult {
					// Index +0.
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myPihTotalValue);
					// Update for +0.
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}

				/**
				 * Writes pih_total_valid at +1.
				 */
				public void setPihTotalValid(String myPihTotalValid) throws InvalidResult {
					// Index +1.
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myPihTotalValid);
					// Update for +1.
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}

				/**
				 * Writes pih_total_cod_med at +2.
				 */
				public void setPihTotalCodMed(String myPihTotalCodMed) throws InvalidResult {
					// Index +2.
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myPihTotalCodMed);
					// Update for +2.
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}

				/**
				 * Writes pih_total_ol at +3.
				 */
				public void setPihTotalOl(String myPihTotalOl) throws InvalidResult {
					// Index +3.
					this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myPihTotalOl);
					// Update for +3.
					this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

				/**
				 * The parameters are named differently here, but they are passed to super in the
				 * same positions as bRepeatable and bMandatory elsewhere.
				 */
				protected Pih(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
					// Receives "pih", false, false from the public constructor.
					super(structureName, numerusSensitive, isStructureMandatory);
					// pih_total_value +0, pih_total_valid +1, pih_total_cod_med +2, pih_total_ol
					// +3, all on one line.
					ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_String("pih_total_value", "Total pih", true), new ExchangeVariable_String("pih_total_valid", "Validation for Total pih", true), new ExchangeVariable_String("pih_total_cod_med", "Measure cod for Total pih", true), new ExchangeVariable_String("pih_total_ol", "Optimist lock", true) };
					// Start index for these fields.
					this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Single pih child.
				 */
				public Pih() {
					// Named pih.
					this("pih", false, false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}

			}

		}





	}



	
	/**
	 * Fuel section, stored on the root at slot +11. It holds repeatable flat List rows; the nested
	 * class is declared before the section's own field and methods, which Java allows.
	 */
	public static class ConsComb extends ExchangeStructure3 {

		/**
		 * One fuel row: four hierarchy levels, then des_comb and fourteen Double figures,
		 * twenty-three simple fields in all and no children.
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Start of the twenty-three simple fields.
			 */
			private int nInitialSimpleDefinition;

			/**
			 * Writes id_secuencial_uni_neg at +0, boxed to Long.
			 */
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Writes des_uni_neg at +1.
			 */
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Index +1.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Writes id_secuencial_impianto at +2.
			 */
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			/**
			 * Writes des_impianto at +3.
			 */
			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				// Index +3.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			/**
			 * Writes id_secuencial_modulo at +4.
			 */
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				// Update for +4.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			/**
			 * Writes des_modulo at +5.
			 */
			public void setDesModulo(String myDesModulo) throws InvalidResult {
				// Index +5.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				// Update for +5.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * Writes id_secuencial_elementos at +6.
			 */
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				// Update for +6.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			/**
			 * Writes des_elemento at +7.
			 */
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				// Index +7.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				// Update for +7.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			/**
			 * Writes des_comb at +8, the only String after the hierarchy.
			 */
			public void setDesComb(String myDesComb) throws InvalidResult {
				// Index +8.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], myDesComb);
				// Update for +8.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
			}

			/**
			 * Writes cantidad at +9, boxed to Double. From here to +22 every field is an
			 * ExchangeVariable_Double.
			 */
			public void setCantidad(double myCantidad) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], new Double(myCantidad));
				// Update for +9.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
			}

			/**
			 * Writes pci at +10.
			 */
			public void setPci(double myPci) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 10], new Double(myPci));
				// Update for +10.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
			}

			/**
			 * Writes azufre at +11.
			 */
			public void setAzufre(double myAzufre) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 11], new Double(myAzufre));
				// Update for +11.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
			}

			/**
			 * Writes ene_term at +12.
			 */
			public void setEneTerm(double myEneTerm) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 12], new Double(myEneTerm));
				// Update for +12.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
			}

			/**
			 * Writes ene_bruta at +13.
			 */
			public void setEneBruta(double myEneBruta) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 13], new Double(myEneBruta));
				// Update for +13.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
			}

			/**
			 * Writes ene_neta at +14.
			 */
			public void setEneNeta(double myEneNeta) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 14], new Double(myEneNeta));
				// Update for +14.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
			}

			/**
			 * Writes csdl_glob at +15.
			 */
			public void setCsdlGlob(double myCsdlGlob) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 15], new Double(myCsdlGlob));
				// Update for +15.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
			}

			/**
			 * Writes csdl_com at +16.
			 */
			public void setCsdlCom(double myCsdlCom) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 16], new Double(myCsdlCom));
				// Update for +16.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
			}

			/**
			 * Writes csdn_glob at +17.
			 */
			public void setCsdnGlob(double myCsdnGlob) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 17], new Double(myCsdnGlob));
				// Update for +17.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 17]);
			}

			/**
			 * Writes csdn_com at +18.
			 */
			public void setCsdnCom(double myCsdnCom) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 18], new Double(myCsdnCom));
				// Update for +18.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 18]);
			}

			/**
			 * Writes csil at +19.
			 */
			public void setCsil(double myCsil) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 19], new Double(myCsil));
				// Update for +19.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 19]);
			}

			/**
			 * Writes csin at +20.
			 */
			public void setCsin(double myCsin) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 20], new Double(myCsin));
				// Update for +20.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 20]);
			}

			/**
			 * Writes term_com at +21.
			 */
			public void setTermCom(double myTermCom) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 21], new Double(myTermCom));
				// Update for +21.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 21]);
			}

			/**
			 * Writes term_glob at +22, the last field.
			 */
			public void setTermGlob(double myTermGlob) throws InvalidResult {
				// Boxed to Double.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 22], new Double(myTermGlob));
				// Update for +22.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 22]);
			}

			/**
			 * The parameters are named differently, but they are passed to super as name,
			 * repeatable and mandatory.
			 */
			protected List(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
				// Receives "list", true, false.
				super(structureName, numerusSensitive, isStructureMandatory);
				// All twenty-three definitions in one line. Their order must stay aligned with the
				// setter offsets +0 through +22, so inserting a field in the middle shifts every
				// later setter.
				ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true), new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true), new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true), new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true), new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true), new ExchangeVariable_String("des_comb", "Fuel description", true), new ExchangeVariable_Double("cantidad", "Fuel cuantity", true), new ExchangeVariable_Double("pci", "PCI", true), new ExchangeVariable_Double("azufre", "Sulfur", true), new ExchangeVariable_Double("ene_term", "Thermal energy", true), new ExchangeVariable_Double("ene_bruta", "Gross energy", true), new ExchangeVariable_Double("ene_neta", "Net energy", true), new ExchangeVariable_Double("csdl_glob", "CSDL Total", true), new ExchangeVariable_Double("csdl_com", "CSDL Comercial", true), new ExchangeVariable_Double("csdn_glob", "CSDN Total", true), new ExchangeVariable_Double("csdn_com", "CSDN Comercial", true), new ExchangeVariable_Double("csil", "CSIL", true), new ExchangeVariable_Double("csin", "CSIN", true), new ExchangeVariable_Double("term_com", "Energia termica comercial", true), new ExchangeVariable_Double("term_glob", "Energia termica global", true) };
				// Start index for the twenty-three fields.
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			/**
			 * Repeatable fuel rows passed to ConsComb.addList.
			 */
			public List() {
				// Named list, repeatable.
				this("list", true, false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}

		}

		/**
		 * Start index of ConsComb's single List child; it is declared after the nested class but
		 * is set in the constructor below.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Appends one fuel row.
		 */
		public void addList(List myList) throws InvalidResult {
			// Adds to slot +0.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			// Update for slot +0.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes the fuel row at index.
		 */
		public void removeList(int index) throws InvalidResult {
			// The index is passed unchecked.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			// Update after the removal.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Registers the one List child.
		 */
		protected ConsComb(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
			// Receives "ConsComb", false, false.
			super(structureName, numerusSensitive, isStructureMandatory);
			// List here is ConsComb.List; the local array hides the inherited field.
			ExchangeStructure complexDefinitions[] = { new List() };
			// Start index for the List child.
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Single ConsComb section.
		 */
		public ConsComb() {
			// Named ConsComb.
			this("ConsComb", false, false);
			// Arranger installed after registration.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}

	}

	/**
	 * Starts section, stored on the root at slot +12. It holds repeatable List rows, each with
	 * eight hierarchy fields and fourteen four-field children.
	 */
	public static class Arranques extends ExchangeStructure3 {

		/**
		 * One starts row; its fourteen children are declared as nested classes inside it.
		 */
		public static class List extends ExchangeStructure3 {
			/**
			 * Start of the eight hierarchy fields.
			 */
			private int nInitialSimpleDefinition;
			/**
			 * Start of the fourteen children.
			 */
			private int nInitialComplexDefinition;

			/**
			 * Writes id_secuencial_uni_neg at +0.
			 */
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdSecuencialUniNeg));
				// Update for +0.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}

			/**
			 * Writes des_uni_neg at +1.
			 */
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Index +1.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], myDesUniNeg);
				// Update for +1.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}

			/**
			 * Writes id_secuencial_impianto at +2.
			 */
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myIdSecuencialImpianto));
				// Update for +2.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}

			/**
			 * Writes des_impianto at +3.
			 */
			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				// Index +3.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], myDesImpianto);
				// Update for +3.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}

			/**
			 * Writes id_secuencial_modulo at +4.
			 */
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], new Long(myIdSecuencialModulo));
				// Update for +4.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}

			/**
			 * Writes des_modulo at +5.
			 */
			public void setDesModulo(String myDesModulo) throws InvalidResult {
				// Index +5.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], myDesModulo);
				// Update for +5.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}

			/**
			 * Writes id_secuencial_elementos at +6.
			 */
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				// Boxed to Long.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], new Long(myIdSecuencialElementos));
				// Update for +6.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}

			/**
			 * Writes des_elemento at +7, the last simple field.
			 */
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				// Index +7.
				this.writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], myDesElemento);
				// Update for +7.
				this.updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			/**
			 * CalienteExito is child +0.
			 */
			public void setCalienteExito(CalienteExito myCalienteExito) throws InvalidResult {
				// Single-instance write at slot +0.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myCalienteExito);
				// Update for slot +0.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}

			/**
			 * TibioExito is child +1.
			 */
			public void setTibioExito(TibioExito myTibioExito) throws InvalidResult {
				// Single-instance write at slot +1.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myTibioExito);
				// Update for slot +1.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}

			/**
			 * FrioExito is child +2.
			 */
			public void setFrioExito(FrioExito myFrioExito) throws InvalidResult {
				// Single-instance write at slot +2.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myFrioExito);
				// Update for slot +2.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}

			/**
			 * TotalExito is child +3.
			 */
			public void setTotalExito(TotalExito myTotalExito) throws InvalidResult {
				// Single-instance write at slot +3.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myTotalExito);
				// Update for slot +3.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
			}

			/**
			 * CalienteOtros is child +4.
			 */
			public void setCalienteOtros(CalienteOtros myCalienteOtros) throws InvalidResult {
				// Single-instance write at slot +4.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(myCalienteOtros);
				// Update for slot +4.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
			}

			/**
			 * TibioOtros is child +5.
			 */
			public void setTibioOtros(TibioOtros myTibioOtros) throws InvalidResult {
				// Single-instance write at slot +5.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(myTibioOtros);
				// Update for slot +5.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
			}

			/**
			 * FrioOtros is child +6.
			 */
			public void setFrioOtros(FrioOtros myFrioOtros) throws InvalidResult {
				// Single-instance write at slot +6.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(myFrioOtros);
				// Update for slot +6.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
			}

			/**
			 * TotalOtros is child +7.
			 */
			public void setTotalOtros(TotalOtros myTotalOtros) throws InvalidResult {
				// Single-instance write at slot +7.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myTotalOtros);
				// Update for slot +7.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
			}

			/**
			 * Produccion is child +8; it resolves to Arranques.List.Produccion, not the HoraFunc
			 * class of the same name.
			 */
			public void setProduccion(Produccion myProduccion) throws InvalidResult {
				// Single-instance write at slot +8.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 8).writeOnlyInstance(myProduccion);
				// Update for slot +8.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 8]);
			}

			/**
			 * Bombeo is child +9.
			 */
			public void setBombeo(Bombeo myBombeo) throws InvalidResult {
				// Single-instance write at slot +9.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 9).writeOnlyInstance(myBombeo);
				// Update for slot +9.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 9]);
			}

			/**
			 * Sincrono is child +10.
			 */
			public void setSincrono(Sincrono mySincrono) throws InvalidResult {
				// Single-instance write at slot +10.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 10).writeOnlyInstance(mySincrono);
				// Update for slot +10.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 10]);
			}

			/**
			 * Total is child +11.
			 */
			public void setTotal(Total myTotal) throws InvalidResult {
				// Single-instance write at slot +11.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 11).writeOnlyInstance(myTotal);
				// Update for slot +11.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 11]);
			}

			/**
			 * ReqOPR is child +12.
			 */
			public void setReqOPR(ReqOPR myReqOPR) throws InvalidResult {
				// Single-instance write at slot +12.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 12).writeOnlyInstance(myReqOPR);
				// Update for slot +12.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 12]);
			}

			/**
			 * TotalFallo is child +13, the last of the fourteen.
			 */
			public void setTotalFallo(TotalFallo myTotalFallo) throws InvalidResult {
				// Single-instance write at slot +13.
				this.readFinalStructureForWrite(nInitialComplexDefinition + 13).writeOnlyInstance(myTotalFallo);
				// Update for slot +13.
				this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 13]);
			}

			/**
			 * Appends eight simple fields, then fourteen children.
			 */
			protected List(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
				// Receives "list", true, false.
				super(structureName, numerusSensitive, isStructureMandatory);
				// The same eight hierarchy fields as most sections, in id and name pairs at +0 to
				// +7.
				ExchangeVariable simpleDefinitions[] = { new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true), new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true), new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true), new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true), new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true), new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true), new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true), new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true) };
				// Start index for the simple fields.
				this.nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// Child order fixes the setter slots from CalienteExito at +0 to TotalFallo at
				// +13.
				ExchangeStructure complexDefinitions[] = { new CalienteExito(), new TibioExito(), new FrioExito(), new TotalExito(), new CalienteOtros(), new TibioOtros(), new FrioOtros(), new TotalOtros(), new Produccion(), new Bombeo(), new Sincrono(), new Total(), new ReqOPR(), new TotalFallo() };
				// Start index for the children.
				this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
			}

			/**
			 * Repeatable starts rows passed to Arranques.addList.
			 */
			public List() {
				// Named list, repeatable.
				this("list", true, false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}


			/**
			 * Four-field child named caliente_exito. Its third field ends in _med, not _cod_med,
			 * and its setter is named ...Med.
			 */
			public static class CalienteExito extends ExchangeStructure3 {

				/**
				 * Start of the four fields; the trailing Spanish comment says the same.
				 */
				private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

				/**
				 * Appends four fields.
				 */
				protected CalienteExito(String strName,boolean bRepeatable,boolean bMandatory)
				{
					// Flags false, false.
					super(strName,bRepeatable,bMandatory);
					// Uses the two-argument ExchangeVariable_String constructor, without the
					// boolean passed elsewhere in this file. The local is final and hides the
					// inherited field.
					final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
						// agregado de atributos simples
						new ExchangeVariable_String("caliente_exito_value",""),
						new ExchangeVariable_String("caliente_exito_valid",""),
						new ExchangeVariable_String("caliente_exito_med",""),
						new ExchangeVariable_String("caliente_exito_ol","Optimist Lock")
					};
					
					// Start index for these fields.
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				// Constructor de la structura compleja.
				public CalienteExito(){
					// Named caliente_exito, single instance.
					this("caliente_exito",false,false);
					// Arranger installed after registration.
					this.writeArranger(new StructureArrangerNudeImpl2(this));
				}
			
				// Agregado de set methods.
				public void setCalienteExitoValue(String myCalienteExitoValue) throws InvalidResult{
					// Writes caliente_exito_value at +0.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myCalienteExitoValue);
					// Update for +0.
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoValid(String myCalienteExitoValid) throws InvalidResult{
					// Writes caliente_exito_valid at +1.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myCalienteExitoValid);
					// Update for +1.
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoMed(String myCalienteExitoMed) throws InvalidResult{
					// Writes caliente_exito_med at +2.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myCalienteExitoMed);
					// Update for +2.
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
				}
			
				// Agregado de set methods.
				public void setCalienteExitoOl(String myCalienteExitoOl) throws InvalidResult{
					// Writes caliente_exito_ol at +3.
					writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myCalienteExitoOl);
					// Update for +3.
					updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
				}
			}
		

		/**
		 * Four-field child named tibio_exito, with the same layout as CalienteExito.
		 */
		public static class TibioExito extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected TibioExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// Two-argument field constructors; value, valid, med, ol in that order.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("tibio_exito_value",""),
					new ExchangeVariable_String("tibio_exito_valid",""),
					new ExchangeVariable_String("tibio_exito_med",""),
					new ExchangeVariable_String("tibio_exito_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TibioExito(){
				// Named tibio_exito.
				this("tibio_exito",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTibioExitoValue(String myTibioExitoValue) throws InvalidResult{
				// Writes tibio_exito_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTibioExitoValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoValid(String myTibioExitoValid) throws InvalidResult{
				// Writes tibio_exito_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTibioExitoValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoMed(String myTibioExitoMed) throws InvalidResult{
				// Writes tibio_exito_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTibioExitoMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTibioExitoOl(String myTibioExitoOl) throws InvalidResult{
				// Writes tibio_exito_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTibioExitoOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named frio_exito.
		 */
		public static class FrioExito extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected FrioExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("frio_exito_value",""),
					new ExchangeVariable_String("frio_exito_valid",""),
					new ExchangeVariable_String("frio_exito_med",""),
					new ExchangeVariable_String("frio_exito_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public FrioExito(){
				// Named frio_exito.
				this("frio_exito",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setFrioExitoValue(String myFrioExitoValue) throws InvalidResult{
				// Writes frio_exito_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myFrioExitoValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoValid(String myFrioExitoValid) throws InvalidResult{
				// Writes frio_exito_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myFrioExitoValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoMed(String myFrioExitoMed) throws InvalidResult{
				// Writes frio_exito_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myFrioExitoMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setFrioExitoOl(String myFrioExitoOl) throws InvalidResult{
				// Writes frio_exito_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myFrioExitoOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named total_exito.
		 */
		public static class TotalExito extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected TotalExito(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("total_exito_value",""),
					new ExchangeVariable_String("total_exito_valid",""),
					new ExchangeVariable_String("total_exito_med",""),
					new ExchangeVariable_String("total_exito_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TotalExito(){
				// Named total_exito.
				this("total_exito",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTotalExitoValue(String myTotalExitoValue) throws InvalidResult{
				// Writes total_exito_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTotalExitoValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoValid(String myTotalExitoValid) throws InvalidResult{
				// Writes total_exito_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTotalExitoValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoMed(String myTotalExitoMed) throws InvalidResult{
				// Writes total_exito_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTotalExitoMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTotalExitoOl(String myTotalExitoOl) throws InvalidResult{
				// Writes total_exito_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTotalExitoOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	
		/**
		 * Four-field child named caliente_otros.
		 */
		public static class CalienteOtros extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected CalienteOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("caliente_otros_value",""),
					new ExchangeVariable_String("caliente_otros_valid",""),
					new ExchangeVariable_String("caliente_otros_med",""),
					new ExchangeVariable_String("caliente_otros_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public CalienteOtros(){
				// Named caliente_otros.
				this("caliente_otros",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosValue(String myCalienteOtrosValue) throws InvalidResult{
				// Writes caliente_otros_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myCalienteOtrosValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosValid(String myCalienteOtrosValid) throws InvalidResult{
				// Writes caliente_otros_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myCalienteOtrosValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosMed(String myCalienteOtrosMed) throws InvalidResult{
				// Writes caliente_otros_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myCalienteOtrosMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setCalienteOtrosOl(String myCalienteOtrosOl) throws InvalidResult{
				// Writes caliente_otros_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myCalienteOtrosOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named tibio_otros.
		 */
		public static class TibioOtros extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected TibioOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("tibio_otros_value",""),
					new ExchangeVariable_String("tibio_otros_valid",""),
					new ExchangeVariable_String("tibio_otros_med",""),
					new ExchangeVariable_String("tibio_otros_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TibioOtros(){
				// Named tibio_otros.
				this("tibio_otros",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTibioOtrosValue(String myTibioOtrosValue) throws InvalidResult{
				// Writes tibio_otros_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTibioOtrosValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosValid(String myTibioOtrosValid) throws InvalidResult{
				// Writes tibio_otros_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTibioOtrosValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosMed(String myTibioOtrosMed) throws InvalidResult{
				// Writes tibio_otros_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTibioOtrosMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTibioOtrosOl(String myTibioOtrosOl) throws InvalidResult{
				// Writes tibio_otros_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTibioOtrosOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named frio_otros.
		 */
		public static class FrioOtros extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected FrioOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("frio_otros_value",""),
					new ExchangeVariable_String("frio_otros_valid",""),
					new ExchangeVariable_String("frio_otros_med",""),
					new ExchangeVariable_String("frio_otros_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public FrioOtros(){
				// Named frio_otros.
				this("frio_otros",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setFrioOtrosValue(String myFrioOtrosValue) throws InvalidResult{
				// Writes frio_otros_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myFrioOtrosValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosValid(String myFrioOtrosValid) throws InvalidResult{
				// Writes frio_otros_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myFrioOtrosValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosMed(String myFrioOtrosMed) throws InvalidResult{
				// Writes frio_otros_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myFrioOtrosMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setFrioOtrosOl(String myFrioOtrosOl) throws InvalidResult{
				// Writes frio_otros_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myFrioOtrosOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named total_otros.
		 */
		public static class TotalOtros extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected TotalOtros(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("total_otros_value",""),
					new ExchangeVariable_String("total_otros_valid",""),
					new ExchangeVariable_String("total_otros_med",""),
					new ExchangeVariable_String("total_otros_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public TotalOtros(){
				// Named total_otros.
				this("total_otros",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setTotalOtrosValue(String myTotalOtrosValue) throws InvalidResult{
				// Writes total_otros_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myTotalOtrosValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosValid(String myTotalOtrosValid) throws InvalidResult{
				// Writes total_otros_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myTotalOtrosValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosMed(String myTotalOtrosMed) throws InvalidResult{
				// Writes total_otros_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myTotalOtrosMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setTotalOtrosOl(String myTotalOtrosOl) throws InvalidResult{
				// Writes total_otros_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myTotalOtrosOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named produccion. Its field names match HoraFunc.List.Produccion, but
		 * it is a separate class.
		 */
		public static class Produccion extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected Produccion(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// produccion_value, produccion_valid, produccion_med, produccion_ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("produccion_value",""),
					new ExchangeVariable_String("produccion_valid",""),
					new ExchangeVariable_String("produccion_med",""),
					new ExchangeVariable_String("produccion_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Produccion(){
				// Named produccion.
				this("produccion",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setProduccionValue(String myProduccionValue) throws InvalidResult{
				// Writes produccion_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myProduccionValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setProduccionValid(String myProduccionValid) throws InvalidResult{
				// Writes produccion_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myProduccionValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setProduccionMed(String myProduccionMed) throws InvalidResult{
				// Writes produccion_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myProduccionMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setProduccionOl(String myProduccionOl) throws InvalidResult{
				// Writes produccion_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myProduccionOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named bombeo.
		 */
		public static class Bombeo extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected Bombeo(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("bombeo_value",""),
					new ExchangeVariable_String("bombeo_valid",""),
					new ExchangeVariable_String("bombeo_med",""),
					new ExchangeVariable_String("bombeo_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Bombeo(){
				// Named bombeo.
				this("bombeo",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setBombeoValue(String myBombeoValue) throws InvalidResult{
				// Writes bombeo_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], myBombeoValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setBombeoValid(String myBombeoValid) throws InvalidResult{
				// Writes bombeo_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], myBombeoValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setBombeoMed(String myBombeoMed) throws InvalidResult{
				// Writes bombeo_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], myBombeoMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setBombeoOl(String myBombeoOl) throws InvalidResult{
				// Writes bombeo_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], myBombeoOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	

		/**
		 * Four-field child named sincrono.
		 */
		public static class Sincrono extends ExchangeStructure3 {

			/**
			 * Start of the four fields.
			 */
			private int nInitialSimpleDefinition; //Variable privada que señala donde comienzan los atributos.

			/**
			 * Appends four fields.
			 */
			protected Sincrono(String strName,boolean bRepeatable,boolean bMandatory)
			{
				// Flags false, false.
				super(strName,bRepeatable,bMandatory);
				// value, valid, med, ol.
				final ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{
					// agregado de atributos simples
					new ExchangeVariable_String("sincrono_value",""),
					new ExchangeVariable_String("sincrono_valid",""),
					new ExchangeVariable_String("sincrono_med",""),
					new ExchangeVariable_String("sincrono_ol","Optimist Lock")
				};
				
				// Start index for these fields.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
			}

			// Constructor de la structura compleja.
			public Sincrono(){
				// Named sincrono.
				this("sincrono",false,false);
				// Arranger installed after registration.
				this.writeArranger(new StructureArrangerNudeImpl2(this));
			}
		
			// Agregado de set methods.
			public void setSincronoValue(String mySincronoValue) throws InvalidResult{
				// Writes sincrono_value at +0.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +0], mySincronoValue);
				// Update for +0.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +0]);
			}
		
			// Agregado de set methods.
			public void setSincronoValid(String mySincronoValid) throws InvalidResult{
				// Writes sincrono_valid at +1.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +1], mySincronoValid);
				// Update for +1.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +1]);
			}
		
			// Agregado de set methods.
			public void setSincronoMed(String mySincronoMed) throws InvalidResult{
				// Writes sincrono_med at +2.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +2], mySincronoMed);
				// Update for +2.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +2]);
			}
		
			// Agregado de set methods.
			public void setSincronoOl(String mySincronoOl) throws InvalidResult{
				// Writes sincrono_ol at +3.
				writeFieldValueObj(simpleDefinitions[this.nInitialSimpleDefinition +3], mySincronoOl);
				// Update for +3.
				updateSimpleStructure(simpleDefinitions[this.nInitialSimpleDefinition +3]);
			}
		}
	



					/**
					 * Four-field child named total, child +11 of a starts row; it is still nested
					 * inside Arranques.List despite its deeper indentation.
					 */
					static public class Total extends ExchangeStructure3 {
						/**
						 * Start of the four fields.
						 */
						private int nInitialSimpleDefinition;
						/**
						 * Appends four fields.
						 */
						protected Total(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
							// Not final, unlike the classes above. The trailing comma after the
							// last entry is legal and adds no element, so the array still has four
							// fields.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("total_value", ""),
								new ExchangeVariable_String("total_valid", ""),
								new ExchangeVariable_String("total_med", ""),
								new ExchangeVariable_String("total_ol", "Optimist Lock"),
							};
							// Start index for these fields.
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						/**
						 * Named total.
						 */
						public Total() {
							// Single instance.
							this("total", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * Writes total_value at +0.
						 */
						public void setTotalValue(String myTotalValue) throws InvalidResult {
							// Index +0.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myTotalValue);
							// Update for +0.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						/**
						 * Writes total_valid at +1.
						 */
						public void setTotalValid(String myTotalValid) throws InvalidResult {
							// Index +1.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myTotalValid);
							// Update for +1.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						/**
						 * Writes total_med at +2.
						 */
						public void setTotalMed(String myTotalMed) throws InvalidResult {
							// Index +2.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myTotalMed);
							// Update for +2.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						/**
						 * Writes total_ol at +3.
						 */
						public void setTotalOl(String myTotalOl) throws InvalidResult {
							// Index +3.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myTotalOl);
							// Update for +3.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}
					/**
					 * Four-field child named reqOPR, child +12, using mixed case in its wire name.
					 */
					static public class ReqOPR extends ExchangeStructure3 {
						/**
						 * Start of the four fields.
						 */
						private int nInitialSimpleDefinition;
						/**
						 * Appends four fields.
						 */
						protected ReqOPR(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
							// reqOPR_value, reqOPR_valid, reqOPR_med, reqOPR_ol; the trailing
							// comma adds nothing.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("reqOPR_value", ""),
								new ExchangeVariable_String("reqOPR_valid", ""),
								new ExchangeVariable_String("reqOPR_med", ""),
								new ExchangeVariable_String("reqOPR_ol", "Optimist Lock"),
							};
							// Start index for these fields.
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						/**
						 * Named reqOPR.
						 */
						public ReqOPR() {
							// Single instance.
							this("reqOPR", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * Writes reqOPR_value at +0.
						 */
						public void setReqOPRValue(String myReqOPRValue) throws InvalidResult {
							// Index +0.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myReqOPRValue);
							// Update for +0.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						/**
						 * Writes reqOPR_valid at +1.
						 */
						public void setReqOPRValid(String myReqOPRValid) throws InvalidResult {
							// Index +1.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myReqOPRValid);
							// Update for +1.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						/**
						 * Writes reqOPR_med at +2.
						 */
						public void setReqOPRMed(String myReqOPRMed) throws InvalidResult {
							// Index +2.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myReqOPRMed);
							// Update for +2.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						/**
						 * Writes reqOPR_ol at +3.
						 */
						public void setReqOPROl(String myReqOPROl) throws InvalidResult {
							// Index +3.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myReqOPROl);
							// Update for +3.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}
					/**
					 * Four-field child named totalFallo, child +13, the last of a starts row.
					 */
					static public class TotalFallo extends ExchangeStructure3 {
						/**
						 * Start of the four fields.
						 */
						private int nInitialSimpleDefinition;
						/**
						 * Appends four fields.
						 */
						protected TotalFallo(String strName, boolean bRepeatable, boolean bMandatory) {
							// Flags false, false.
							super(strName, bRepeatable, bMandatory);
							// totalFallo_value, totalFallo_valid, totalFallo_med, totalFallo_ol.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_String("totalFallo_value", ""),
								new ExchangeVariable_String("totalFallo_valid", ""),
								new ExchangeVariable_String("totalFallo_med", ""),
								new ExchangeVariable_String("totalFallo_ol", "Optimist Lock"),
							};
							// Start index for these fields.
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
						}
						/**
						 * Named totalFallo.
						 */
						public TotalFallo() {
							// Single instance.
							this("totalFallo", false, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * Writes totalFallo_value at +0.
						 */
						public void setTotalFalloValue(String myTotalFalloValue) throws InvalidResult {
							// Index +0.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myTotalFalloValue);
							// Update for +0.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						/**
						 * Writes totalFallo_valid at +1.
						 */
						public void setTotalFalloValid(String myTotalFalloValid) throws InvalidResult {
							// Index +1.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myTotalFalloValid);
							// Update for +1.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						/**
						 * Writes totalFallo_med at +2.
						 */
						public void setTotalFalloMed(String myTotalFalloMed) throws InvalidResult {
							// Index +2.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myTotalFalloMed);
							// Update for +2.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						/**
						 * Writes totalFallo_ol at +3.
						 */
						public void setTotalFalloOl(String myTotalFalloOl) throws InvalidResult {
							// Index +3.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myTotalFalloOl);
							// Update for +3.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
					}

		}

		/**
		 * Start index of Arranques' single List child, set in the constructor further down.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Appends one starts row.
		 */
		public void addList(List myList) throws InvalidResult {
			// Adds to slot +0.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myList);
			// Update for slot +0.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Removes the starts row at index.
		 */
		public void removeList(int index) throws InvalidResult {
			// The index is passed unchecked.
			this.readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
			// Update after the removal.
			this.updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * Registers the one List child.
		 */
		protected Arranques(java.lang.String structureName, boolean numerusSensitive, boolean isStructureMandatory) {
			// Receives "Arranques", false, false.
			super(structureName, numerusSensitive, isStructureMandatory);
			// List here is Arranques.List.
			ExchangeStructure complexDefinitions[] = { new List() };
			// Start index for the List child.
			this.nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

		/**
		 * Single Arranques section.
		 */
		public Arranques() {
			// Named Arranques.
			this("Arranques", false, false);
			// Arranger installed after registration.
			this.writeArranger(new StructureArrangerNudeImpl2(this));
		}





	}


	/*
	 * Holds a group of nested structure classes, each built from four string fields
	 * (value, valid, med, ol) and each offering setters that write those fields and
	 * update the structure.
	 */




				static public class HoraFunc extends ExchangeStructure3 {
					/**
					 * Start index of HoraFunc's single List child. HoraFunc is stored on the root
					 * at slot +13.
					 */
					private int nInitialComplexDefinition;
					/**
					 * Registers the one repeatable row child.
					 */
					protected HoraFunc(String strName, boolean bRepeatable, boolean bMandatory) {
						// Receives "HoraFunc", false, false.
						super(strName, bRepeatable, bMandatory);
						// List here is HoraFunc.List; the trailing comma leaves the array with one
						// element.
						ExchangeStructure[] complexDefinitions = {
							new List(),
						};
						// Start index for the List child.
						nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
					}
					/**
					 * Single HoraFunc section.
					 */
					public HoraFunc() {
						// Named HoraFunc.
						this("HoraFunc", false, false);
						// Arranger installed after registration.
						writeArranger(new StructureArrangerNudeImpl2(this));
					}
					/**
					 * Appends one operating-hours row.
					 */
					public void addList(List myList) throws InvalidResult{
						// Adds to slot +0.
						readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance(myList);
						// Update for slot +0.
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
					}
					/**
					 * Removes the row at index n.
					 */
					public void removeList(int n) throws InvalidResult{
						// The index is passed unchecked.
						readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance(n);
						// Update after the removal.
						updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
					}
					/**
					 * One operating-hours row: eight hierarchy fields and five four-field
					 * children.
					 */
					static public class List extends ExchangeStructure3 {
						/**
						 * Start of the eight hierarchy fields.
						 */
						private int nInitialSimpleDefinition;
						/**
						 * Start of the five children.
						 */
						private int nInitialComplexDefinition;
						/**
						 * Appends simple fields, then children.
						 */
						protected List(String strName, boolean bRepeatable, boolean bMandatory) {
							// Receives "list", true, false.
							super(strName, bRepeatable, bMandatory);
							// The usual id and name pairs at +0 to +7; the trailing comma adds
							// nothing.
							ExchangeVariable[] simpleDefinitions = {
								new ExchangeVariable_Long("id_secuencial_uni_neg", "First Level Node. Usually a unit", true),
								new ExchangeVariable_String("des_uni_neg", "First Level Node's name. Usually a unit", true),
								new ExchangeVariable_Long("id_secuencial_impianto", "Second Level Node. Usually a Power Station", true),
								new ExchangeVariable_String("des_impianto", "Second Level Node's name. Usually a Power Station", true),
								new ExchangeVariable_Long("id_secuencial_modulo", "Third Level Node. Usually a Module", true),
								new ExchangeVariable_String("des_modulo", "Third Level Node's name. Usually a Module", true),
								new ExchangeVariable_Long("id_secuencial_elementos", "Reference Node. Usually a Group", true),
								new ExchangeVariable_String("des_elemento", "Reference Node's name. Usually a Group", true),
							};
							// Start index for the simple fields.
							nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							// Produccion +0, Bombeo +1, Sincrono +2, HorasInact +3, HorasListas
							// +4. These resolve to HoraFunc.List's own nested classes, not the
							// Arranques ones.
							ExchangeStructure[] complexDefinitions = {
								new Produccion(),
								new Bombeo(),
								new Sincrono(),
								new HorasInact(),
								new HorasListas(),
							};
							// Start index for the children.
							nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
						}
						/**
						 * Repeatable rows passed to HoraFunc.addList.
						 */
						public List() {
							// Named list, repeatable.
							this("list", true, false);
							// Arranger installed after registration.
							writeArranger(new StructureArrangerNudeImpl2(this));
						}
						/**
						 * Produccion is child +0.
						 */
						public void setProduccion(Produccion myProduccion) throws InvalidResult{
							// Single-instance write at slot +0.
							readFinalStructureForWrite(nInitialComplexDefinition+0).writeOnlyInstance(myProduccion);
							// Update for slot +0.
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+0]);
						}
						/**
						 * Bombeo is child +1.
						 */
						public void setBombeo(Bombeo myBombeo) throws InvalidResult{
							// Single-instance write at slot +1.
							readFinalStructureForWrite(nInitialComplexDefinition+1).writeOnlyInstance(myBombeo);
							// Update for slot +1.
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+1]);
						}
						/**
						 * Sincrono is child +2.
						 */
						public void setSincrono(Sincrono mySincrono) throws InvalidResult{
							// Single-instance write at slot +2.
							readFinalStructureForWrite(nInitialComplexDefinition+2).writeOnlyInstance(mySincrono);
							// Update for slot +2.
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+2]);
						}
						/**
						 * HorasInact is child +3.
						 */
						public void setHorasInact(HorasInact myHorasInact) throws InvalidResult{
							// Single-instance write at slot +3.
							readFinalStructureForWrite(nInitialComplexDefinition+3).writeOnlyInstance(myHorasInact);
							// Update for slot +3.
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+3]);
						}
						/**
						 * HorasListas is child +4, the last.
						 */
						public void setHorasListas(HorasListas myHorasListas) throws InvalidResult{
							// Single-instance write at slot +4.
							readFinalStructureForWrite(nInitialComplexDefinition+4).writeOnlyInstance(myHorasListas);
							// Update for slot +4.
							updateComplexStructure(complexDefinitions[nInitialComplexDefinition+4]);
						}
						/**
						 * Writes id_secuencial_uni_neg at +0.
						 */
						public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
							// Boxed to Long.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], new Long(myIdSecuencialUniNeg));
							// Update for +0.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
						}
						/**
						 * Writes des_uni_neg at +1.
						 */
						public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
							// Index +1.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myDesUniNeg);
							// Update for +1.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
						}
						/**
						 * Writes id_secuencial_impianto at +2.
						 */
						public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
							// Boxed to Long.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], new Long(myIdSecuencialImpianto));
							// Update for +2.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
						}
						/**
						 * Writes des_impianto at +3.
						 */
						public void setDesImpianto(String myDesImpianto) throws InvalidResult {
							// Index +3.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myDesImpianto);
							// Update for +3.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
						}
						/**
						 * Writes id_secuencial_modulo at +4.
						 */
						public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
							// Boxed to Long.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+4], new Long(myIdSecuencialModulo));
							// Update for +4.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+4]);
						}
						/**
						 * Writes des_modulo at +5.
						 */
						public void setDesModulo(String myDesModulo) throws InvalidResult {
							// Index +5.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+5], myDesModulo);
							// Update for +5.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+5]);
						}
						/**
						 * Writes id_secuencial_elementos at +6.
						 */
						public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
							// Boxed to Long.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+6], new Long(myIdSecuencialElementos));
							// Update for +6.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+6]);
						}
						/**
						 * Writes des_elemento at +7.
						 */
						public void setDesElemento(String myDesElemento) throws InvalidResult {
							// Index +7.
							writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+7], myDesElemento);
							// Update for +7.
							updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+7]);
						}
						/**
						 * Four-field produccion child, with the same field names as
						 * Arranques.List.Produccion but in a separate class.
						 */
						static public class Produccion extends ExchangeStructure3 {
							/**
							 * Start of the four fields.
							 */
							private int nInitialSimpleDefinition;
							/**
							 * Appends four fields.
							 */
							protected Produccion(String strName, boolean bRepeatable, boolean bMandatory) {
								// Flags false, false.
								super(strName, bRepeatable, bMandatory);
								// Two-argument field constructors; value, valid, med, ol.
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("produccion_value", ""),
									new ExchangeVariable_String("produccion_valid", ""),
									new ExchangeVariable_String("produccion_med", ""),
									new ExchangeVariable_String("produccion_ol", "Optimist Lock"),
								};
								// Start index for these fields.
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							/**
							 * Named produccion.
							 */
							public Produccion() {
								// Single instance.
								this("produccion", false, false);
								// Arranger installed after registration.
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							/**
							 * Writes produccion_value at +0.
							 */
							public void setProduccionValue(String myProduccionValue) throws InvalidResult {
								// Index +0.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myProduccionValue);
								// Update for +0.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							/**
							 * Writes produccion_valid at +1.
							 */
							public void setProduccionValid(String myProduccionValid) throws InvalidResult {
								// Index +1.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myProduccionValid);
								// Update for +1.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							/**
							 * Writes produccion_med at +2.
							 */
							public void setProduccionMed(String myProduccionMed) throws InvalidResult {
								// Index +2.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myProduccionMed);
								// Update for +2.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							/**
							 * Writes produccion_ol at +3.
							 */
							public void setProduccionOl(String myProduccionOl) throws InvalidResult {
								// Index +3.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myProduccionOl);
								// Update for +3.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Four-field bombeo child of an operating-hours row.
						 */
						static public class Bombeo extends ExchangeStructure3 {
							/**
							 * Start of the four fields.
							 */
							private int nInitialSimpleDefinition;
							/**
							 * Appends four fields.
							 */
							protected Bombeo(String strName, boolean bRepeatable, boolean bMandatory) {
								// Flags false, false.
								super(strName, bRepeatable, bMandatory);
								// value, valid, med, ol.
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("bombeo_value", ""),
									new ExchangeVariable_String("bombeo_valid", ""),
									new ExchangeVariable_String("bombeo_med", ""),
									new ExchangeVariable_String("bombeo_ol", "Optimist Lock"),
								};
								// Start index for these fields.
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							/**
							 * Named bombeo.
							 */
							public Bombeo() {
								// Single instance.
								this("bombeo", false, false);
								// Arranger installed after registration.
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							/**
							 * Writes bombeo_value at +0.
							 */
							public void setBombeoValue(String myBombeoValue) throws InvalidResult {
								// Index +0.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myBombeoValue);
								// Update for +0.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							/**
							 * Writes bombeo_valid at +1.
							 */
							public void setBombeoValid(String myBombeoValid) throws InvalidResult {
								// Index +1.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myBombeoValid);
								// Update for +1.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							/**
							 * Writes bombeo_med at +2.
							 */
							public void setBombeoMed(String myBombeoMed) throws InvalidResult {
								// Index +2.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myBombeoMed);
								// Update for +2.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							/**
							 * Writes bombeo_ol at +3.
							 */
							public void setBombeoOl(String myBombeoOl) throws InvalidResult {
								// Index +3.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myBombeoOl);
								// Update for +3.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Four-field sincrono child of an operating-hours row.
						 */
						static public class Sincrono extends ExchangeStructure3 {
							/**
							 * Start of the four fields.
							 */
							private int nInitialSimpleDefinition;
							/**
							 * Appends four fields.
							 */
							protected Sincrono(String strName, boolean bRepeatable, boolean bMandatory) {
								// Flags false, false.
								super(strName, bRepeatable, bMandatory);
								// value, valid, med, ol.
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("sincrono_value", ""),
									new ExchangeVariable_String("sincrono_valid", ""),
									new ExchangeVariable_String("sincrono_med", ""),
									new ExchangeVariable_String("sincrono_ol", "Optimist Lock"),
								};
								// Start index for these fields.
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							/**
							 * Named sincrono.
							 */
							public Sincrono() {
								// Single instance.
								this("sincrono", false, false);
								// Arranger installed after registration.
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							/**
							 * Writes sincrono_value at +0.
							 */
							public void setSincronoValue(String mySincronoValue) throws InvalidResult {
								// Index +0.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], mySincronoValue);
								// Update for +0.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							/**
							 * Writes sincrono_valid at +1.
							 */
							public void setSincronoValid(String mySincronoValid) throws InvalidResult {
								// Index +1.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], mySincronoValid);
								// Update for +1.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							/**
							 * Writes sincrono_med at +2.
							 */
							public void setSincronoMed(String mySincronoMed) throws InvalidResult {
								// Index +2.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], mySincronoMed);
								// Update for +2.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							/**
							 * Writes sincrono_ol at +3.
							 */
							public void setSincronoOl(String mySincronoOl) throws InvalidResult {
								// Index +3.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], mySincronoOl);
								// Update for +3.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Four-field horas_inact child; this class exists only under HoraFunc.
						 */
						static public class HorasInact extends ExchangeStructure3 {
							/**
							 * Start of the four fields.
							 */
							private int nInitialSimpleDefinition;
							/**
							 * Appends four fields.
							 */
							protected HorasInact(String strName, boolean bRepeatable, boolean bMandatory) {
								// Flags false, false.
								super(strName, bRepeatable, bMandatory);
								// horas_inact_value, horas_inact_valid, horas_inact_med,
								// horas_inact_ol.
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("horas_inact_value", ""),
									new ExchangeVariable_String("horas_inact_valid", ""),
									new ExchangeVariable_String("horas_inact_med", ""),
									new ExchangeVariable_String("horas_inact_ol", "Optimist Lock"),
								};
								// Start index for these fields.
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							/**
							 * Named horas_inact.
							 */
							public HorasInact() {
								// Single instance.
								this("horas_inact", false, false);
								// Arranger installed after registration.
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							/**
							 * Writes horas_inact_value at +0.
							 */
							public void setHorasInactValue(String myHorasInactValue) throws InvalidResult {
								// Index +0.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myHorasInactValue);
								// Update for +0.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							/**
							 * Writes horas_inact_valid at +1.
							 */
							public void setHorasInactValid(String myHorasInactValid) throws InvalidResult {
								// Index +1.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myHorasInactValid);
								// Update for +1.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							/**
							 * Writes horas_inact_med at +2.
							 */
							public void setHorasInactMed(String myHorasInactMed) throws InvalidResult {
								// Index +2.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myHorasInactMed);
								// Update for +2.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							/**
							 * Writes horas_inact_ol at +3.
							 */
							public void setHorasInactOl(String myHorasInactOl) throws InvalidResult {
								// Index +3.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myHorasInactOl);
								// Update for +3.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}
						/**
						 * Four-field horas_listas child, the last child of an operating-hours row.
						 */
						static public class HorasListas extends ExchangeStructure3 {
							/**
							 * Start of the four fields.
							 */
							private int nInitialSimpleDefinition;
							/**
							 * Appends four fields.
							 */
							protected HorasListas(String strName, boolean bRepeatable, boolean bMandatory) {
								// Flags false, false.
								super(strName, bRepeatable, bMandatory);
								// horas_listas_value, horas_listas_valid, horas_listas_med,
								// horas_listas_ol.
								ExchangeVariable[] simpleDefinitions = {
									new ExchangeVariable_String("horas_listas_value", ""),
									new ExchangeVariable_String("horas_listas_valid", ""),
									new ExchangeVariable_String("horas_listas_med", ""),
									new ExchangeVariable_String("horas_listas_ol", "Optimist Lock"),
								};
								// Start index for these fields.
								nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
							}
							/**
							 * Named horas_listas.
							 */
							public HorasListas() {
								// Single instance.
								this("horas_listas", false, false);
								// Arranger installed after registration.
								writeArranger(new StructureArrangerNudeImpl2(this));
							}
							/**
							 * Writes horas_listas_value at +0.
							 */
							public void setHorasListasValue(String myHorasListasValue) throws InvalidResult {
								// Index +0.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+0], myHorasListasValue);
								// Update for +0.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+0]);
							}
							/**
							 * Writes horas_listas_valid at +1.
							 */
							public void setHorasListasValid(String myHorasListasValid) throws InvalidResult {
								// Index +1.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+1], myHorasListasValid);
								// Update for +1.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+1]);
							}
							/**
							 * Writes horas_listas_med at +2.
							 */
							public void setHorasListasMed(String myHorasListasMed) throws InvalidResult {
								// Index +2.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+2], myHorasListasMed);
								// Update for +2.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+2]);
							}
							/**
							 * Writes horas_listas_ol at +3, the last field in the file.
							 */
							public void setHorasListasOl(String myHorasListasOl) throws InvalidResult {
								// Index +3.
								writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition+3], myHorasListasOl);
								// Update for +3.
								updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition+3]);
							}
						}

					}

	}

}
