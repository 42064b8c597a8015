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

/**
 * Result contract for the exchange structure. Each setter takes a ready-built sub-structure and
 * may throw InvalidResult; the nested classes below supply the shapes those setters expect.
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
		 * Position at which this structure's complex definitions begin in the inherited table.
		 * Each setter adds a fixed index to it, so the array order in the constructor decides
		 * which slot a setter writes.
		 */
		private int nInitialComplexDefinition;
		/**
		 * This is a static field, so every instance of this class shares one Session until
		 * writeSession replaces it.
		 */
		static Session SESSION = new Session(){
			protected Session initialValue() {
					return new Session();	
			}
		};

		/**
		 * Registers the fourteen child structures. The array order is fixed: BalEne is slot 0 and
		 * HoraFunc is slot 13. Inserting, removing or reordering an entry shifts every setter
		 * below onto the wrong child unless their indexes change with it.
		 */
		protected __CenOpePaDiEnel__(String strName,boolean bRepeatable,boolean bMandatory) {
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
			// The returned offset is stored rather than assumed to be zero, so the setters still
			// land correctly if the superclass already holds definitions. For example, with offset
			// 3, setSteam writes slot 3 + 5 = 8.
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		  }
			
		/**
		 * Public entry point. It builds the root as "CenOpePaDiEnel", not repeatable and not
		 * mandatory. The arranger is attached only after the protected constructor has appended
		 * the child definitions.
		 */
		public __CenOpePaDiEnel__() {
			//	This must be changed if needing different names for reading and writing!!!...
			this("CenOpePaDiEnel",false,false);
			//	This must be initialized in the Constructor Method
			writeArranger(new StructureArrangerNudeImpl2(this));
		}
		
		/**
		 * Replaces the shared static Session, so the change is seen by all instances, not just
		 * this one.
		 */
		void writeSession( Session session ){
			SESSION = session; 
		}
		
		Session readSession(){
			return SESSION;
		}
	
		//	Implements this method using the following field structure:
		//  _BalEne                Field name: BalEne
		public void setBalEne(BalEne myBalEne) throws InvalidResult {
			// Index 0 matches BalEne's position in the constructor array. writeOnlyInstance is
			// used because BalEne is built non-repeatable, and updateComplexStructure then
			// refreshes the same slot. Both calls must use the same index.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myBalEne);
			// This indexes the inherited complexDefinitions table, not the local array of the same
			// name in the constructor. That is why the stored offset is added here.
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		//	Implements this method using the following field structure:
		//  _Anomaly
		public void setAnomaly(Anomaly myAnomaly) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myAnomaly);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
		}

		//	Implements this method using the following field structure:
		//  _UnavailabilityList
		public void setUnavailabilityList(UnavailabilityList myUnavailabilityList) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myUnavailabilityList);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
		}

		//	Implements this method using the following field structure:
		//  _UnavailabilitySummary
		public void setUnavailabilitySummary(UnavailabilitySummary myUnavailabilitySummary) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myUnavailabilitySummary);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
		}

		//	Implements this method using the following field structure:
		//  _SpeedWind
		public void setSpeedWind(SpeedWind mySpeedWind) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(mySpeedWind);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
		}

		//	Implements this method using the following field structure:
		//  _Steam
		public void setSteam(Steam mySteam) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(mySteam);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
		}

		//	Implements this method using the following field structure:
		//  _Spill
		public void setSpill(Spill mySpill) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(mySpill);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
		}

		//	Implements this method using the following field structure:
		//  _LoadCurve
		public void setLoadCurve(LoadCurve myLoadCurve) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myLoadCurve);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
		}

		//	Implements this method using the following field structure:
		//  _Eventy
		public void setEventy(Eventy myEventy) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 8).writeOnlyInstance(myEventy);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 8]);
		}

		//	Implements this method using the following field structure:
		//  _PMeasure
		public void setPMeasure(PMeasure myPMeasure) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 9).writeOnlyInstance(myPMeasure);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 9]);
		}

		//	Implements this method using the following field structure:
		//  _Product
		public void setProduct(Product myProduct) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 10).writeOnlyInstance(myProduct);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 10]);
		}

		//	Implements this method using the following field structure:
		//  _ConsComb
		public void setConsComb(ConsComb myConsComb) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 11).writeOnlyInstance(myConsComb);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 11]);
		}

		//	Implements this method using the following field structure:
		//  _Arranques
		public void setArranques(Arranques myArranques) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 12).writeOnlyInstance(myArranques);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 12]);
		}

		//	Implements this method using the following field structure:
		//  _HoraFunc
		public void setHoraFunc(HoraFunc myHoraFunc) throws InvalidResult {
			// Index 13 is the last slot and must stay in step with HoraFunc being the final entry
			// of the constructor array.
			readFinalStructureForWrite(nInitialComplexDefinition + 13).writeOnlyInstance(myHoraFunc);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 13]);
		}

	}

	//  COMPLEX DATA STRUCTURE NAME: BalEne
	class BalEne extends ExchangeStructure3 {

		/**
		 * Offset of this structure's single complex child, Energy, in the inherited table.
		 */
		private int nInitialComplexDefinition;

		/**
		 * Only one child is registered here, so every Energy operation below uses offset + 0.
		 */
		protected BalEne(String strName,boolean bRepeatable,boolean bMandatory) {
			 super(strName,bRepeatable,bMandatory);
			 //	This must be initialized in the Constructor Method
			 ExchangeStructure[] complexDefinitions = {
				new Energy()
				};
			nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		  }

		/**
		 * Built as "BalEne", not repeatable and not mandatory. The arranger is attached after the
		 * child definition exists.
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
			// Energy is constructed repeatable, so instances are appended with addInstance rather
			// than overwritten with writeOnlyInstance. Each call adds one more energy entry.
			readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myEnergy);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}

		/**
		 * nInstance selects one of the Energy instances previously added through addEnergy. The
		 * slot is refreshed afterwards, just as it is after an add.
		 */
		public void removeEnergy(int nInstance) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nInstance);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
		}
								
		//  DATA STRUCTURE NAME: energy
		public static class Energy extends ExchangeStructure3 {

			/**
			 * Simple and complex definitions keep separate offsets. A field setter must pair
			 * simpleDefinitions with nInitialSimpleDefinition and a child setter must pair
			 * complexDefinitions with nInitialComplexDefinition. Mixing them addresses the wrong
			 * table.
			 */
			private int nInitialSimpleDefinition;
			private int nInitialComplexDefinition;
			
			protected Energy(String strName,boolean bRepeatable,boolean bMandatory) {
				super(strName,bRepeatable,bMandatory);
				// The order of these eight fields fixes the setter indexes: id and description
				// pairs for unit (0, 1), power station (2, 3), module (4, 5) and group (6, 7).
				// Reordering them requires changing the matching setters.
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
				// Simple definitions are appended before the complex ones. Each table gets its own
				// returned offset, so this order does not affect the indexes used by the setters.
				nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				// Child order fixes the indexes from setGross (0) through setAuxInactivity (7).
				// Only Gross, Net, NetNatural and NetPumpProduced are declared as nested classes
				// of Energy here.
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
				nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
				
			}

			/**
			 * Built as "energy" with bRepeatable true. That is why BalEne adds and removes Energy
			 * instances instead of setting a single one.
			 */
			public Energy() {

				this("energy",true,false);
				writeArranger(new StructureArrangerNudeImpl2(this));
			}

			//  Implements this method using the following field structure:
			//  _Gross                 Field name: gross
			public void setGross(Gross myGross) throws InvalidResult {
				// Each child of Energy is written with writeOnlyInstance, so a second call
				// replaces the earlier value rather than adding a new one.
				readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myGross);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
			}
			//  Implements this method using the following field structure:
			//  _Net                   Field name: net
			public void setNet(Net myNet) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(myNet);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
			}
			//  Implements this method using the following field structure:
			//  _NetNatural            Field name: net_natural
			public void setNetNatural(NetNatural myNetNatural) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(myNetNatural);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
			}
			//  Implements this method using the following field structure:
			//  _NetPumpProduced       Field name: net_pump_produced
			public void setNetPumpProduced(NetPumpProduced myNetPumpProduced) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 3).writeOnlyInstance(myNetPumpProduced);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
			}
			//  Implements this method using the following field structure:
			//  _NetPumpAbsorbed
			public void setNetPumpAbsorbed(NetPumpAbsorbed myNetPumpAbsorbed) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 4).writeOnlyInstance(myNetPumpAbsorbed);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 4]);
			}
			//  Implements this method using the following field structure:
			//  _AuxiliaryConsumption
			public void setAuxiliaryConsumption(AuxiliaryConsumption myAuxiliaryConsumption) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 5).writeOnlyInstance(myAuxiliaryConsumption);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 5]);
			}
			//  Implements this method using the following field structure:
			//  _Losses
			public void setLosses(Losses myLosses) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 6).writeOnlyInstance(myLosses);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 6]);
			}
			//  Implements this method using the following field structure:
			//  _AuxInactivity
			public void setAuxInactivity(AuxInactivity myAuxInactivity) throws InvalidResult {
				readFinalStructureForWrite(nInitialComplexDefinition + 7).writeOnlyInstance(myAuxInactivity);
				updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 7]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialUniNeg    Field name: id_secuencial_uni_neg
			public void setIdSecuencialUniNeg(long myIdSecuencialUniNeg) throws InvalidResult {
				// The long is boxed into a Long because writeFieldValueObj takes an object. The
				// same holds for the other id setters at indexes 2, 4 and 6.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],new Long(myIdSecuencialUniNeg));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
			}
			//  Implements this method using the following field structure:
			//  _DesUniNeg             Field name: des_uni_neg
			public void setDesUniNeg(String myDesUniNeg) throws InvalidResult {
				// Description values are passed through unchanged as Strings, with no conversion.
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myDesUniNeg);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialImpianto  Field name: id_secuencial_impianto
			public void setIdSecuencialImpianto(long myIdSecuencialImpianto) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],new Long(myIdSecuencialImpianto));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
			}
			//  Implements this method using the following field structure:
			//  _DesImpianto           Field name: des_impianto
			public void setDesImpianto(String myDesImpianto) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myDesImpianto);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialModulo    Field name: id_secuencial_modulo
			public void setIdSecuencialModulo(long myIdSecuencialModulo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4],new Long(myIdSecuencialModulo));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
			}
			//  Implements this method using the following field structure:
			//  _DesModulo             Field name: des_modulo
			public void setDesModulo(String myDesModulo) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5],myDesModulo);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
			}
			//  Implements this method using the following field structure:
			//  _IdSecuencialElementos Field name: id_secuencial_elementos
			public void setIdSecuencialElementos(long myIdSecuencialElementos) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6],new Long(myIdSecuencialElementos));
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
			}
			//  Implements this method using the following field structure:
			//  _DesElemento           Field name: des_elemento
			public void setDesElemento(String myDesElemento) throws InvalidResult {
				writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7],myDesElemento);
				updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
			}

			//  DATA STRUCTURE NAME: gross
			public static class Gross extends ExchangeStructure3 {

				/**
				 * Offset of Gross's four string fields in the inherited simple-definition table.
				 */
				private int nInitialSimpleDefinition;
				
				protected Gross(String strName,boolean bRepeatable,boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					// The fields follow the order value, validation, measure code, optimistic-lock
					// token. setGrossValue through setGrossOl use indexes 0 to 3 in that same
					// order. All four are declared as String, including the value, so no numeric
					// conversion happens here.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("gross_value","Lorda",true),
						new ExchangeVariable_String("gross_valid","Validation for Lorda",true),
						new ExchangeVariable_String("gross_cod_med","Measure code for Lorda",true),
						new ExchangeVariable_String("gross_ol","Optimist lock",true)
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Built as "gross", not repeatable and not mandatory. It is written once per
				 * Energy through setGross.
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
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myGrossValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _GrossValid            Field name: gross_valid
				public void setGrossValid(String myGrossValid) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myGrossValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _GrossCodMed           Field name: gross_cod_med
				public void setGrossCodMed(String myGrossCodMed) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myGrossCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _GrossOl               Field name: gross_ol
				public void setGrossOl(String myGrossOl) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myGrossOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net
			public static class Net extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;
				
				protected Net(String strName,boolean bRepeatable,boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					// Same four-field layout as Gross, with the "net_" prefix: value, validation,
					// measure code, optimistic-lock token at indexes 0 to 3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_value","Netta",true),
						new ExchangeVariable_String("net_valid","Validation for Netta",true),
						new ExchangeVariable_String("net_cod_med","Measure code for Netta",true),
						new ExchangeVariable_String("net_ol","Optimist lock",true)
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Built as "net", not repeatable and not mandatory.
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
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetValid              Field name: net_valid
				public void setNetValid(String myNetValid) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetCodMed             Field name: net_cod_med
				public void setNetCodMed(String myNetCodMed) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetOl                 Field name: net_ol
				public void setNetOl(String myNetOl) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net_natural
			public static class NetNatural extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;
				
				protected NetNatural(String strName,boolean bRepeatable,boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					// Same four-field layout, with the "net_natural_" prefix, at indexes 0 to 3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_natural_value","Naturale Netta",true),
						new ExchangeVariable_String("net_natural_valid","Validation for Naturale Netta",true),
						new ExchangeVariable_String("net_natural_cod_med","Measure code for Naturale Netta",true),
						new ExchangeVariable_String("net_natural_ol","Optimist lock",true)
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Built as "net_natural", not repeatable and not mandatory.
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
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetNaturalValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalValid            Field name: net_natural_valid
				public void setNetNaturalValid(String myNetNaturalValid) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetNaturalValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalCodMed           Field name: net_natural_cod_med
				public void setNetNaturalCodMed(String myNetNaturalCodMed) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetNaturalCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetNaturalOl               Field name: net_natural_ol
				public void setNetNaturalOl(String myNetNaturalOl) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetNaturalOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}

			//  DATA STRUCTURE NAME: net_pump_produced
			public static class NetPumpProduced extends ExchangeStructure3 {

				private int nInitialSimpleDefinition;
				
				protected NetPumpProduced(String strName,boolean bRepeatable,boolean bMandatory) {
					super(strName,bRepeatable,bMandatory);
					// The field names use the prefix "net_produced_", while the structure itself
					// is named "net_pump_produced". The setter names follow the field names. Same
					// four-field order at indexes 0 to 3.
					ExchangeVariable[] simpleDefinitions ={ //	Simple Types
						new ExchangeVariable_String("net_produced_value","Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_valid","Validation for Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_cod_med","Measure code for Pompaggio prodotta",true),
						new ExchangeVariable_String("net_produced_ol","Optimist lock",true)
						};
					nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
				}

				/**
				 * Built as "net_pump_produced", not repeatable and not mandatory.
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
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0],myNetProducedValue);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedValid            Field name: net_produced_valid
				public void setNetProducedValid(String myNetProducedValid) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1],myNetProducedValid);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedCodMed           Field name: net_produced_cod_med
				public void setNetProducedCodMed(String myNetProducedCodMed) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2],myNetProducedCodMed);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
				}
				//  Implements this method using the following field structure:
				//  _NetProducedOl               Field name: net_produced_ol
				public void setNetProducedOl(String myNetProducedOl) throws InvalidResult {
					writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3],myNetProducedOl);
					updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
				}

			}


		}

	}

}
