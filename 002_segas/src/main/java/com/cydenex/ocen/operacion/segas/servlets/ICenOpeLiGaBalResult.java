/*
 * Declares the result contract for the CenOpeLiGaBal exchange and the tree of ExchangeStructure
 * subclasses that holds its data. A root structure has four single complex slots for mass, energy,
 * volume and scheme data. Each data block wraps a repeatable list whose elements carry a period, a
 * date and doubles; the scheme block instead holds repeatable measures, each with a magnitude, a
 * name and a value. Every structure registers its child definitions or fields once in its
 * constructor and keeps the returned start index, and each mutator addresses its slot as that
 * index plus a fixed offset. Values reach the tree bottom-up: elements go to addListElement, lists
 * to a block's add method, and blocks to the root's setters.
 */
package com.cydenex.ocen.operacion.segas.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Date;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

import java.util.Date;

/**
 * Result Interface for the "CenOpeLiGaBal" exchange.
 */
public interface ICenOpeLiGaBalResult extends Result, IValidable {

    /** Write method for field: mass_data */
    public void setMassData(MassData massData_dta) throws InvalidResult;
    /** Write method for field: energy_data */
    public void setEnergyData(EnergyData energyData_dta) throws InvalidResult;
    /** Write method for field: volume_data */
    public void setVolumeData(VolumeData volumeData_dta) throws InvalidResult;
    /** Write method for field: scheme_data */
    public void setSchemeData(SchemeData schemeData_dta) throws InvalidResult;

    /**
     * Structure: CenOpeLiGaBal
     * It contains all the write methods needed.
     */
    public class __CenOpeLiGaBal__ extends ExchangeStructure {

        /**
         * Start index of the four complex definitions appended in the constructor; the setters add
         * 0 for mass, 1 for energy, 2 for volume and 3 for scheme, matching the array order below.
         */
        private int nInitialComplexDefinition;

        /**
         * Shared by the public constructor. The super call takes onlyInstance before
         * arraySupported, the reverse of this constructor's own parameter order, so arguments here
         * must be matched by position and not by the order in the signature.
         */
        protected __CenOpeLiGaBal__(String xmlTag, boolean arraySupported, boolean onlyInstance) {
            super(xmlTag, onlyInstance, arraySupported);
            // The array order fixes every setter offset: putting SchemeData first, for example,
            // would make setMassData's base + 0 reach the scheme prototype, so reorder only
            // together with the offsets.
            nInitialComplexDefinition = appendComplexDefinitions(
                new ExchangeStructure[] { new MassData(), new EnergyData(), new VolumeData(),
                                          new SchemeData(), });
        }

        /**
         * Root structure: tag CenOpeLiGaBal, with both flags false, so unlike the lists and
         * elements it is neither array-capable nor marked as an only instance.
         */
        public __CenOpeLiGaBal__() {
            this("CenOpeLiGaBal", false, false);
            // Runs after this(...) has appended the four definitions, because Java completes the
            // delegated constructor first; the protected constructor does not call writeArranger
            // itself.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Three steps on slot base + 0: readFinalStructureForWrite fetches the mass slot,
         * writeOnlyInstance stores the given block in it, and updateComplexStructure receives the
         * definition at the same index. Both indices must stay equal, or the update would target a
         * different block than the one written.
         */
        public void setMassData(MassData value) throws InvalidResult {
            ExchangeStructure complexValue;
            // read complex
            complexValue = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Write new value
            complexValue.writeOnlyInstance(value);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Same three steps as setMassData on slot base + 1; with a base of 0 this reads slot 1 and
         * updates complexDefinitions[1], the EnergyData prototype.
         */
        public void setEnergyData(EnergyData value) throws InvalidResult {
            ExchangeStructure complexValue;
            // read complex
            complexValue = readFinalStructureForWrite(nInitialComplexDefinition + 1);
            // Write new value
            complexValue.writeOnlyInstance(value);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }
        /**
         * Same steps on slot base + 2, the VolumeData entry registered third in the constructor.
         */
        public void setVolumeData(VolumeData value) throws InvalidResult {
            ExchangeStructure complexValue;
            // read complex
            complexValue = readFinalStructureForWrite(nInitialComplexDefinition + 2);
            // Write new value
            complexValue.writeOnlyInstance(value);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }
        /**
         * Same steps on slot base + 3, the last of the four definitions, holding SchemeData.
         */
        public void setSchemeData(SchemeData value) throws InvalidResult {
            ExchangeStructure complexValue;
            // read complex
            complexValue = readFinalStructureForWrite(nInitialComplexDefinition + 3);
            // Write new value
            complexValue.writeOnlyInstance(value);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 3]);
        }
    }
    /**
     * Data block wrapping a repeatable VolumenList under the tag volumen_data. A class declared
     * inside an interface is implicitly public and static, as is every nested structure in this
     * file, so it can be created without any enclosing instance.
     */
    class VolumenData extends ExchangeStructure {
        /**
         * Start index of the single VolumenList definition; both list methods use offset 0.
         */
        private int nInitialComplexDefinition;
        protected VolumenData(String tag, boolean array, boolean onlyInstance) {
            // As in the root, the flags reach super in the order onlyInstance, array, the reverse
            // of this constructor's parameters.
            super(tag, onlyInstance, array);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                new VolumenList(),
            });
        }
        /**
         * Non-array block: both flags false, then the arranger is installed once the list
         * definition exists.
         */
        public VolumenData() {
            this("volumen_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Fetches the list slot at base + 0, appends the given list with addInstance, then updates
         * the definition at the same index. Nothing here filters duplicates or null, so each call
         * passes its argument straight to addInstance.
         */
        public void addVolumenList(VolumenList complexArrayElem_dta) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Add complex
            complexArrayElem.addInstance(complexArrayElem_dta);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes one list by position through removeInstance on the same slot; the index is
         * passed on unchecked here, so out-of-range handling rests on removeInstance.
         */
        public void removeVolumenList(int removeIndex) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Remove complex element
            complexArrayElem.removeInstance(removeIndex);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Repeatable list container that holds ListElement rows; its public constructor passes
         * true for both flags, unlike the enclosing block.
         */
        public static class VolumenList extends ExchangeStructure {
            /**
             * Start index of the one ListElement definition; offset 0 is the only slot used.
             */
            private int nInitialComplexDefinition;
            protected VolumenList(String tag, boolean array, boolean onlyInstance) {
                super(tag, onlyInstance, array);
                // One prototype element is registered; the add and remove methods below reach it
                // at base + 0.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                    new ListElement(),
                });
            }
            /**
             * Tag volumen_list, array-capable and marked as an only instance; the arranger follows
             * the definition set-up.
             */
            public VolumenList() {
                this("volumen_list", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Appends a row: reads slot base + 0 for writing, adds the element with addInstance,
             * then updates the same definition. Only this class's own nested ListElement is
             * accepted, so a row type from another block cannot be passed in.
             */
            public void addListElement(ListElement complexArrayElem_dta) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Add complex
                complexArrayElem.addInstance(complexArrayElem_dta);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Removes the row at removeIndex from the slot at base + 0 and then updates that
             * definition; the index range is left to removeInstance.
             */
            public void removeListElement(int removeIndex) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Remove complex element
                complexArrayElem.removeInstance(removeIndex);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Row of the volumen list with seven fields: period, date, feed_gas, consumptions,
             * lng_prod, unval_cap and efficiency. Its field set differs from the eight-field rows
             * of the mass, energy and volume lists, so its offsets do not carry over to them.
             */
            public static class ListElement extends ExchangeStructure {
                /**
                 * Index in fields of period; the setters add offsets 0 to 6 in the order of the
                 * array below.
                 */
                private int nInitialField;
                protected ListElement(String tag, boolean array, boolean onlyInstance) {
                    super(tag, onlyInstance, array);
                    // Offsets follow this order: period 0, date 1, feed_gas 2, consumptions 3,
                    // lng_prod 4, unval_cap 5, efficiency 6. Inserting a field shifts every later
                    // setter.
                    nInitialField = appendFields(new ExchangeVariable [] {
                        new ExchangeVariable_String("period", "", true),
                        new ExchangeVariable_Date("date", "", true),
                        new ExchangeVariable_Double("feed_gas", "", true),
                        new ExchangeVariable_Double("consumptions", "", true),
                        new ExchangeVariable_Double("lng_prod", "", true),
                        new ExchangeVariable_Double("unval_cap", "", true),
                        new ExchangeVariable_Double("efficiency", "", true),
                    });
                }
                /**
                 * Tag list_element, array-capable and marked as an only instance, like every list
                 * row in this file.
                 */
                public ListElement() {
                    this("list_element", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
                /**
                 * Writes the String object into field base + 0, then calls updateField on that
                 * same field; writing alone leaves the update step undone.
                 */
                public void setPeriod(String value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 0], value);
                    updateField(fields[nInitialField + 0]);
                }
                /**
                 * Same two steps on field base + 1, the date declared as ExchangeVariable_Date.
                 */
                public void setDate(Date value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 1], value);
                    updateField(fields[nInitialField + 1]);
                }
                /**
                 * The primitive is boxed into a Double because writeFieldValueObj takes an object;
                 * NaN or infinite values are not checked here before the write to field base + 2.
                 */
                public void setFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
                    updateField(fields[nInitialField + 2]);
                }
                /**
                 * Boxed write and update on field base + 3, consumptions.
                 */
                public void setConsumptions(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 3], new java.lang.Double(value));
                    updateField(fields[nInitialField + 3]);
                }
                /**
                 * Boxed write and update on field base + 4, lng_prod.
                 */
                public void setLngProd(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 4], new java.lang.Double(value));
                    updateField(fields[nInitialField + 4]);
                }
                /**
                 * Boxed write and update on field base + 5, unval_cap; the setter name keeps the
                 * same spelling as the tag.
                 */
                public void setUnvalCap(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 5], new java.lang.Double(value));
                    updateField(fields[nInitialField + 5]);
                }
                /**
                 * Boxed write and update on field base + 6, efficiency, the last field.
                 */
                public void setEfficiency(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 6], new java.lang.Double(value));
                    updateField(fields[nInitialField + 6]);
                }
            }
        }
    }
    /**
     * Mass block registered at root offset 0; it wraps a repeatable MassList under the tag
     * mass_data.
     */
    class MassData extends ExchangeStructure {
        /**
         * Start index of the one MassList definition; both list methods use base + 0.
         */
        private int nInitialComplexDefinition;
        protected MassData(String tag, boolean array, boolean onlyInstance) {
            // Flags go to super as onlyInstance, array, the reverse of the parameter order.
            super(tag, onlyInstance, array);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                new MassList(),
            });
        }
        /**
         * Non-array, non-only-instance block, the same flag pair the root passes for itself.
         */
        public MassData() {
            this("mass_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Reads the list slot for writing, appends the given MassList with addInstance, then
         * updates the same definition; no null or duplicate check is made here.
         */
        public void addMassList(MassList complexArrayElem_dta) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Add complex
            complexArrayElem.addInstance(complexArrayElem_dta);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes a list by position at base + 0, then updates the definition; the index is not
         * checked here.
         */
        public void removeMassList(int removeIndex) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Remove complex element
            complexArrayElem.removeInstance(removeIndex);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Repeatable list of mass rows; structurally the same as EnergyList and VolumeList but a
         * separate type with its own tag.
         */
        public static class MassList extends ExchangeStructure {
            /**
             * Start index of the single ListElement definition inside this list.
             */
            private int nInitialComplexDefinition;
            protected MassList(String tag, boolean array, boolean onlyInstance) {
                super(tag, onlyInstance, array);
                // The single prototype row that addListElement and removeListElement reach at base
                // + 0.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                    new ListElement(),
                });
            }
            /**
             * Tag mass_list with both flags true, then the arranger.
             */
            public MassList() {
                this("mass_list", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Appends a mass row: read slot base + 0 for writing, addInstance, then update the
             * same definition.
             */
            public void addListElement(ListElement complexArrayElem_dta) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Add complex
                complexArrayElem.addInstance(complexArrayElem_dta);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Removes the row at removeIndex and updates the definition; range handling rests on
             * removeInstance.
             */
            public void removeListElement(int removeIndex) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Remove complex element
                complexArrayElem.removeInstance(removeIndex);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Mass row with eight fields: period, date and six doubles covering feed gas, planned
             * feed gas, LNG rundown, planned and actual LNG available, and unaval_capacity.
             */
            public static class ListElement extends ExchangeStructure {
                /**
                 * Index in fields of period; setters use offsets 0 to 7.
                 */
                private int nInitialField;
                protected ListElement(String tag, boolean array, boolean onlyInstance) {
                    super(tag, onlyInstance, array);
                    // Order sets the offsets: period 0, date 1, feed_gas 2, planned_feed_gas 3,
                    // lng_rundown 4, planned_lng_available 5, lng_available 6, unaval_capacity 7.
                    nInitialField = appendFields(new ExchangeVariable [] {
                        new ExchangeVariable_String("period", "", true),
                        new ExchangeVariable_Date("date", "", true),
                        new ExchangeVariable_Double("feed_gas", "", true),
                        new ExchangeVariable_Double("planned_feed_gas", "", true),
                        new ExchangeVariable_Double("lng_rundown", "", true),
                        new ExchangeVariable_Double("planned_lng_available", "", true),
                        new ExchangeVariable_Double("lng_available", "", true),
                        new ExchangeVariable_Double("unaval_capacity", "", true),
                    });
                }
                /**
                 * Tag list_element with both flags true; all three eight-field row classes use
                 * this same tag.
                 */
                public ListElement() {
                    this("list_element", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
                /**
                 * Writes the String to field base + 0 and then updates that field, the same
                 * write-then-update pair as every setter below.
                 */
                public void setPeriod(String value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 0], value);
                    updateField(fields[nInitialField + 0]);
                }
                /**
                 * Date goes to field base + 1 and is then updated.
                 */
                public void setDate(Date value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 1], value);
                    updateField(fields[nInitialField + 1]);
                }
                /**
                 * Boxes the double and writes it to base + 2, feed_gas.
                 */
                public void setFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
                    updateField(fields[nInitialField + 2]);
                }
                /**
                 * Boxed write to base + 3, planned_feed_gas; it sits directly after feed_gas, so
                 * the two offsets must not be swapped.
                 */
                public void setPlannedFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 3], new java.lang.Double(value));
                    updateField(fields[nInitialField + 3]);
                }
                /**
                 * Boxed write to base + 4, lng_rundown.
                 */
                public void setLngRundown(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 4], new java.lang.Double(value));
                    updateField(fields[nInitialField + 4]);
                }
                /**
                 * Boxed write to base + 5, planned_lng_available, which comes before lng_available
                 * in the array.
                 */
                public void setPlannedLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 5], new java.lang.Double(value));
                    updateField(fields[nInitialField + 5]);
                }
                /**
                 * Boxed write to base + 6, lng_available.
                 */
                public void setLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 6], new java.lang.Double(value));
                    updateField(fields[nInitialField + 6]);
                }
                /**
                 * Boxed write to base + 7, unaval_capacity, the last of the eight fields; with a
                 * base of 0 it touches fields[7].
                 */
                public void setUnavalCapacity(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 7], new java.lang.Double(value));
                    updateField(fields[nInitialField + 7]);
                }
            }
        }
    }
    /**
     * Energy block registered at root offset 1; it wraps a repeatable EnergyList under the tag
     * energy_data.
     */
    class EnergyData extends ExchangeStructure {
        /**
         * Start index of the EnergyList definition; offset 0 only.
         */
        private int nInitialComplexDefinition;
        protected EnergyData(String tag, boolean array, boolean onlyInstance) {
            // Same swapped flag order into super as the other blocks.
            super(tag, onlyInstance, array);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                new EnergyList(),
            });
        }
        /**
         * Non-array block; the arranger is installed after the list definition is appended.
         */
        public EnergyData() {
            this("energy_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Appends an EnergyList through addInstance on slot base + 0, then updates that
         * definition.
         */
        public void addEnergyList(EnergyList complexArrayElem_dta) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Add complex
            complexArrayElem.addInstance(complexArrayElem_dta);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes the list at removeIndex from slot base + 0 and updates; no index check here.
         */
        public void removeEnergyList(int removeIndex) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Remove complex element
            complexArrayElem.removeInstance(removeIndex);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Repeatable container of energy rows; its fields match the mass rows, but its ListElement
         * is a distinct nested type.
         */
        public static class EnergyList extends ExchangeStructure {
            /**
             * Start index of the single row definition.
             */
            private int nInitialComplexDefinition;
            protected EnergyList(String tag, boolean array, boolean onlyInstance) {
                super(tag, onlyInstance, array);
                // One prototype row, reached at base + 0.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                    new ListElement(),
                });
            }
            /**
             * Tag energy_list with both flags true.
             */
            public EnergyList() {
                this("energy_list", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Appends a row: read for write, addInstance, update on the same index.
             */
            public void addListElement(ListElement complexArrayElem_dta) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Add complex
                complexArrayElem.addInstance(complexArrayElem_dta);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Removes a row by position, then updates the same definition.
             */
            public void removeListElement(int removeIndex) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Remove complex element
                complexArrayElem.removeInstance(removeIndex);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Energy row with the same eight fields, order and offsets as the mass row; changing
             * one class does not change the other.
             */
            public static class ListElement extends ExchangeStructure {
                /**
                 * Index of period in fields; offsets 0 to 7 follow.
                 */
                private int nInitialField;
                protected ListElement(String tag, boolean array, boolean onlyInstance) {
                    super(tag, onlyInstance, array);
                    // period 0, date 1, feed_gas 2, planned_feed_gas 3, lng_rundown 4,
                    // planned_lng_available 5, lng_available 6, unaval_capacity 7.
                    nInitialField = appendFields(new ExchangeVariable [] {
                        new ExchangeVariable_String("period", "", true),
                        new ExchangeVariable_Date("date", "", true),
                        new ExchangeVariable_Double("feed_gas", "", true),
                        new ExchangeVariable_Double("planned_feed_gas", "", true),
                        new ExchangeVariable_Double("lng_rundown", "", true),
                        new ExchangeVariable_Double("planned_lng_available", "", true),
                        new ExchangeVariable_Double("lng_available", "", true),
                        new ExchangeVariable_Double("unaval_capacity", "", true),
                    });
                }
                /**
                 * Tag list_element, both flags true, arranger last.
                 */
                public ListElement() {
                    this("list_element", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
                /**
                 * Write then update on base + 0, period.
                 */
                public void setPeriod(String value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 0], value);
                    updateField(fields[nInitialField + 0]);
                }
                /**
                 * Write then update on base + 1, date.
                 */
                public void setDate(Date value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 1], value);
                    updateField(fields[nInitialField + 1]);
                }
                /**
                 * Boxed write then update on base + 2, feed_gas.
                 */
                public void setFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
                    updateField(fields[nInitialField + 2]);
                }
                /**
                 * Boxed write then update on base + 3, planned_feed_gas.
                 */
                public void setPlannedFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 3], new java.lang.Double(value));
                    updateField(fields[nInitialField + 3]);
                }
                /**
                 * Boxed write then update on base + 4, lng_rundown.
                 */
                public void setLngRundown(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 4], new java.lang.Double(value));
                    updateField(fields[nInitialField + 4]);
                }
                /**
                 * Boxed write then update on base + 5, planned_lng_available.
                 */
                public void setPlannedLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 5], new java.lang.Double(value));
                    updateField(fields[nInitialField + 5]);
                }
                /**
                 * Boxed write then update on base + 6, lng_available.
                 */
                public void setLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 6], new java.lang.Double(value));
                    updateField(fields[nInitialField + 6]);
                }
                /**
                 * Boxed write then update on base + 7, unaval_capacity.
                 */
                public void setUnavalCapacity(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 7], new java.lang.Double(value));
                    updateField(fields[nInitialField + 7]);
                }
            }
        }
    }
    /**
     * Volume block registered at root offset 2 and accepted by setVolumeData; it wraps a
     * repeatable VolumeList under the tag volume_data.
     */
    class VolumeData extends ExchangeStructure {
        /**
         * Start index of the VolumeList definition; offset 0 only.
         */
        private int nInitialComplexDefinition;
        protected VolumeData(String tag, boolean array, boolean onlyInstance) {
            // Flags reach super as onlyInstance, array.
            super(tag, onlyInstance, array);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                new VolumeList(),
            });
        }
        /**
         * Non-array block with tag volume_data; the arranger follows set-up.
         */
        public VolumeData() {
            this("volume_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Appends a VolumeList via addInstance on slot base + 0, then updates the definition.
         */
        public void addVolumeList(VolumeList complexArrayElem_dta) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Add complex
            complexArrayElem.addInstance(complexArrayElem_dta);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes the list at removeIndex and updates; the index range is left to removeInstance.
         */
        public void removeVolumeList(int removeIndex) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Remove complex element
            complexArrayElem.removeInstance(removeIndex);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Repeatable container of volume rows with the same eight-field layout as the mass and
         * energy lists.
         */
        public static class VolumeList extends ExchangeStructure {
            /**
             * Start index of the one row definition.
             */
            private int nInitialComplexDefinition;
            protected VolumeList(String tag, boolean array, boolean onlyInstance) {
                super(tag, onlyInstance, array);
                // Single prototype row at base + 0.
                nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                    new ListElement(),
                });
            }
            /**
             * Tag volume_list with both flags true.
             */
            public VolumeList() {
                this("volume_list", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Appends a row with the usual read-for-write, addInstance and update sequence.
             */
            public void addListElement(ListElement complexArrayElem_dta) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Add complex
                complexArrayElem.addInstance(complexArrayElem_dta);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }
            /**
             * Removes a row by position and updates the definition.
             */
            public void removeListElement(int removeIndex) throws InvalidResult {
                ExchangeStructure complexArrayElem;
                // read complex
                complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
                // Remove complex element
                complexArrayElem.removeInstance(removeIndex);
                // Update complex
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
            }

            /**
             * Volume row; its offsets match the mass and energy rows, not the seven-field volumen
             * row.
             */
            public static class ListElement extends ExchangeStructure {
                /**
                 * Index of period; the setters use offsets 0 to 7.
                 */
                private int nInitialField;
                protected ListElement(String tag, boolean array, boolean onlyInstance) {
                    super(tag, onlyInstance, array);
                    // period 0, date 1, feed_gas 2, planned_feed_gas 3, lng_rundown 4,
                    // planned_lng_available 5, lng_available 6, unaval_capacity 7.
                    nInitialField = appendFields(new ExchangeVariable [] {
                        new ExchangeVariable_String("period", "", true),
                        new ExchangeVariable_Date("date", "", true),
                        new ExchangeVariable_Double("feed_gas", "", true),
                        new ExchangeVariable_Double("planned_feed_gas", "", true),
                        new ExchangeVariable_Double("lng_rundown", "", true),
                        new ExchangeVariable_Double("planned_lng_available", "", true),
                        new ExchangeVariable_Double("lng_available", "", true),
                        new ExchangeVariable_Double("unaval_capacity", "", true),
                    });
                }
                /**
                 * Tag list_element, both flags true.
                 */
                public ListElement() {
                    this("list_element", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }
                /**
                 * Write then update on base + 0.
                 */
                public void setPeriod(String value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 0], value);
                    updateField(fields[nInitialField + 0]);
                }
                /**
                 * Write then update on base + 1, the Date field.
                 */
                public void setDate(Date value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 1], value);
                    updateField(fields[nInitialField + 1]);
                }
                /**
                 * Boxed write to base + 2, feed_gas.
                 */
                public void setFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
                    updateField(fields[nInitialField + 2]);
                }
                /**
                 * Boxed write to base + 3, planned_feed_gas.
                 */
                public void setPlannedFeedGas(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 3], new java.lang.Double(value));
                    updateField(fields[nInitialField + 3]);
                }
                /**
                 * Boxed write to base + 4, lng_rundown.
                 */
                public void setLngRundown(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 4], new java.lang.Double(value));
                    updateField(fields[nInitialField + 4]);
                }
                /**
                 * Boxed write to base + 5, planned_lng_available.
                 */
                public void setPlannedLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 5], new java.lang.Double(value));
                    updateField(fields[nInitialField + 5]);
                }
                /**
                 * Boxed write to base + 6, lng_available.
                 */
                public void setLngAvailable(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 6], new java.lang.Double(value));
                    updateField(fields[nInitialField + 6]);
                }
                /**
                 * Boxed write to base + 7, unaval_capacity.
                 */
                public void setUnavalCapacity(double value) throws InvalidResult {
                    // Write value to the field
                    writeFieldValueObj(fields[nInitialField + 7], new java.lang.Double(value));
                    updateField(fields[nInitialField + 7]);
                }
            }
        }
    }
    /**
     * Scheme block registered at root offset 3; unlike the other blocks it holds Measure entries
     * directly, with no list container in between.
     */
    class SchemeData extends ExchangeStructure {
        /**
         * Start index of the Measure definition; both methods use offset 0.
         */
        private int nInitialComplexDefinition;
        protected SchemeData(String tag, boolean array, boolean onlyInstance) {
            // Same swapped flag order into super.
            super(tag, onlyInstance, array);
            nInitialComplexDefinition = appendComplexDefinitions(new ExchangeStructure [] {
                new Measure(),
            });
        }
        /**
         * Non-array block with tag scheme_data.
         */
        public SchemeData() {
            this("scheme_data", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }
        /**
         * Appends one Measure: reads slot base + 0 for writing, calls addInstance, then updates
         * the definition at the same index.
         */
        public void addMeasure(Measure value) throws InvalidResult {
            ExchangeStructure complexArrayElem;
            // read complex
            complexArrayElem = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Add complex
            complexArrayElem.addInstance(value);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
        /**
         * Removes the measure at removeIndex and updates the definition; the index is passed on
         * unchecked.
         */
        public void removeMeasure(int removeIndex) throws InvalidResult {
            ExchangeStructure measure;
            // read complex
            measure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Remove complex element
            measure.removeInstance(removeIndex);
            // Update complex
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Named measurement with three fields: magnitude and name as strings, and a double value.
         */
        public static class Measure extends ExchangeStructure {
            /**
             * Index of magnitude in fields; offsets 0 to 2 follow.
             */
            private int nInitialField;
            protected Measure(String tag, boolean array, boolean onlyInstance) {
                super(tag, onlyInstance, array);
                // Order sets offsets: magnitude 0, name 1, value 2.
                nInitialField = appendFields(new ExchangeVariable [] {
                    new ExchangeVariable_String("magnitude", "", true),
                    new ExchangeVariable_String("name", "", true),
                    new ExchangeVariable_Double("value", "", true),
                });
            }
            /**
             * Tag measure with both flags true, like the list rows.
             */
            public Measure() {
                this("measure", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            /**
             * Writes the String to base + 0, then updates that field.
             */
            public void setMagnitude(String value) throws InvalidResult {
                // Write value to the field
                writeFieldValueObj(fields[nInitialField + 0], value);
                updateField(fields[nInitialField + 0]);
            }
            /**
             * Writes the String to base + 1, then updates that field.
             */
            public void setName(String value) throws InvalidResult {
                // Write value to the field
                writeFieldValueObj(fields[nInitialField + 1], value);
                updateField(fields[nInitialField + 1]);
            }
            /**
             * Boxes the double for writeFieldValueObj and writes it to base + 2; with a base of 0
             * this is fields[2].
             */
            public void setValue(double value) throws InvalidResult {
                // Write value to the field
                writeFieldValueObj(fields[nInitialField + 2], new java.lang.Double(value));
                updateField(fields[nInitialField + 2]);
            }
        }
    }
}
