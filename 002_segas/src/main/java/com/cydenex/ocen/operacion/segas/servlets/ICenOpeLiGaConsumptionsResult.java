/*
 * Describes the result of the consumptions operation: a root with two child structures,
 * energy_data and mass_data. Each child carries two long codes, cod_magnitud and cod_unidad, plus
 * a list of period rows holding cod_period and six double quantities. Every constructor records
 * where its fields or children start, and the setters, add and remove methods address them by that
 * start plus a fixed offset before calling the matching update method. Callers build Period rows
 * of the matching nested type, add them to an EnergyData or MassData, then attach both to the root
 * through setEnergyData and setMassData.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;

/**
 * Both setters are declared, so a result for this operation takes an energy part and a mass part;
 * __CenOpeLiGaConsumptions__ has methods with matching signatures but does not implement this
 * interface.
 */
public interface ICenOpeLiGaConsumptionsResult extends Result, IValidable {

	public void setEnergyData(EnergyData energyData) throws InvalidResult;
	public void setMassData(MassData massData) throws InvalidResult;
    

    public static class          __CenOpeLiGaConsumptions__
                                 extends ExchangeStructure {
        private int nInitialComplexDefinition;
        protected                __CenOpeLiGaConsumptions__(String strLabel, boolean bChooseCase, boolean bCanOccur) {
            super(strLabel, bCanOccur, bChooseCase);
            // Array order fixes the offsets: EnergyData at 0 for setEnergyData and MassData at 1
            // for setMassData, so swapping the array elements would make each setter write into
            // the other slot.
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new EnergyData(), new MassData() });
        }
        public                   __CenOpeLiGaConsumptions__() {
            this("CenOpeLiGaConsumptions", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
        }
        public void              setEnergyData(EnergyData energyData) throws InvalidResult {
			readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(energyData);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        public void              setMassData(MassData massData) throws InvalidResult {
			// Like setEnergyData, this writes through writeOnlyInstance rather than addInstance,
			// then updates the same complexDefinitions entry.
			readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(massData);
			updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
        
    }
    

        public static class          EnergyData
                                     extends ExchangeStructure {

            /**
             * Two separate start indices are kept because fields and complex children are appended
             * to different arrays in the base class.
             */
            private int nInitialField;
            private int nInitialComplexDefinition;
            protected                EnergyData(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                super(strLabel, bCanOccur, bChooseCase);
                // cod_magnitud sits at offset 0 and cod_unidad at 1, matching setCodMagnitud and
                // setCodUnidad.
                nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("cod_magnitud", "", true), new ExchangeVariable_Long("cod_unidad", "", true) });
                // Period here resolves to EnergyData.Period, a separate class from MassData.Period
                // even though both declare the same fields.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new Period() });
            }
            public                   EnergyData() {
                this("energy_data", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
            
            public void              setCodMagnitud(long codMagnitud) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], new Long(codMagnitud));
				updateField(fields[nInitialField + 0]);
			}
			public void              setCodUnidad(long codUnidad) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], new Long(codUnidad));
				updateField(fields[nInitialField + 1]);
			}
			/**
			 * Rows are appended through addInstance at the single child index, so one EnergyData
			 * can hold any number of periods.
			 */
			public void              addPeriod(Period period) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(period);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * The position is handed to removeInstance without a bounds check in this method.
             */
            public void              removePeriod(int index) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            /**
             * Both flags are passed as true, as for the reg rows of the auxiliary-data result,
             * while the containers above pass false.
             */
            public static class          Period
                                         extends ExchangeStructure {

                private int nInitialField;
                protected                Period(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                    super(strLabel, bCanOccur, bChooseCase);
                    // Only cod_period is built with the extra true argument; the six doubles use
                    // the two-argument constructor. Offsets run from cod_period at 0 through
                    // acid_gas, fuel_gas, boil_off, propane and ethane to condensate at 6.
                    nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("cod_period", "", true), new ExchangeVariable_Double("acid_gas", ""), new ExchangeVariable_Double("fuel_gas", ""), new ExchangeVariable_Double("boil_off", ""), new ExchangeVariable_Double("propane", ""), new ExchangeVariable_Double("ethane", ""), new ExchangeVariable_Double("condensate", "") });
                }
                public                   Period() {
                    this("period", true, true);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
                }
                
                public void              setCodPeriod(long codPeriod) throws InvalidResult {
					// The primitive is boxed because writeFieldValueObj takes an object; each
					// setter in this class then calls updateField on the same entry.
					writeFieldValueObj(fields[nInitialField + 0], new Long(codPeriod));
					updateField(fields[nInitialField + 0]);
				}
				public void              setAcidGas(double acidGas) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 1], new Double(acidGas));
					updateField(fields[nInitialField + 1]);
				}
				public void              setFuelGas(double fuelGas) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 2], new Double(fuelGas));
					updateField(fields[nInitialField + 2]);
				}
				public void              setBoilOff(double boilOff) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 3], new Double(boilOff));
					updateField(fields[nInitialField + 3]);
				}
				public void              setPropane(double propane) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 4], new Double(propane));
					updateField(fields[nInitialField + 4]);
				}
				public void              setEthane(double ethane) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 5], new Double(ethane));
					updateField(fields[nInitialField + 5]);
				}
				public void              setCondensate(double condensate) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 6], new Double(condensate));
					updateField(fields[nInitialField + 6]);
				}

            }

        }

        /**
         * Mirrors EnergyData field for field, with the label mass_data; a change to one class's
         * field list or offsets has to be repeated in the other by hand.
         */
        public static class          MassData
                                     extends ExchangeStructure {

            private int nInitialField;
            private int nInitialComplexDefinition;
            protected                MassData(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                super(strLabel, bCanOccur, bChooseCase);
                nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("cod_magnitud", "", true), new ExchangeVariable_Long("cod_unidad", "", true) });
                // Period here resolves to MassData.Period, so addPeriod only accepts rows built
                // from this nested class.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure[] { new Period() });
            }
            public                   MassData() {
                this("mass_data", false, false);
                writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
            }
            
            public void              setCodMagnitud(long codMagnitud) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 0], new Long(codMagnitud));
				updateField(fields[nInitialField + 0]);
			}
			public void              setCodUnidad(long codUnidad) throws InvalidResult {
				writeFieldValueObj(fields[nInitialField + 1], new Long(codUnidad));
				updateField(fields[nInitialField + 1]);
			}
			/**
			 * Appends one more period row; the rows go to the list at offset 0 of this structure's
			 * complex children.
			 */
			public void              addPeriod(Period period) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(period);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            public void              removePeriod(int index) throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            
            /**
             * Same field list and offsets as EnergyData.Period, but a distinct type, so rows
             * cannot be moved between the two lists without being rebuilt.
             */
            public static class          Period
                                         extends ExchangeStructure {

                private int nInitialField;
                protected                Period(String strLabel, boolean bChooseCase, boolean bCanOccur) {
                    super(strLabel, bCanOccur, bChooseCase);
                    // As in EnergyData.Period, condensate at offset 6 is the last field, and
                    // setCondensate depends on this array keeping seven entries in this order.
                    nInitialField = appendFields(new ExchangeVariable[] { new ExchangeVariable_Long("cod_period", "", true), new ExchangeVariable_Double("acid_gas", ""), new ExchangeVariable_Double("fuel_gas", ""), new ExchangeVariable_Double("boil_off", ""), new ExchangeVariable_Double("propane", ""), new ExchangeVariable_Double("ethane", ""), new ExchangeVariable_Double("condensate", "") });
                }
                public                   Period() {
                    this("period", true, true);
                    writeArranger(new isf.servlets.StructureArrangerNudeImpl(this));
                }
                
                public void              setCodPeriod(long codPeriod) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 0], new Long(codPeriod));
					updateField(fields[nInitialField + 0]);
				}
				public void              setAcidGas(double acidGas) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 1], new Double(acidGas));
					updateField(fields[nInitialField + 1]);
				}
				public void              setFuelGas(double fuelGas) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 2], new Double(fuelGas));
					updateField(fields[nInitialField + 2]);
				}
				public void              setBoilOff(double boilOff) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 3], new Double(boilOff));
					updateField(fields[nInitialField + 3]);
				}
				public void              setPropane(double propane) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 4], new Double(propane));
					updateField(fields[nInitialField + 4]);
				}
				public void              setEthane(double ethane) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 5], new Double(ethane));
					updateField(fields[nInitialField + 5]);
				}
				public void              setCondensate(double condensate) throws InvalidResult {
					writeFieldValueObj(fields[nInitialField + 6], new Double(condensate));
					updateField(fields[nInitialField + 6]);
				}

            }

        }

}
