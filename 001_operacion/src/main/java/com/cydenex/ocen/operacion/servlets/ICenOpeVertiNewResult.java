/*
 * Builds the result structure for one spill record and fills it through typed setters.
 * __CenOpeVertiNew__ is the root and holds a single Data. Data holds seventeen scalar variables, a
 * repeatable list of ValuesSpill entries and one Validations block, and Validations in turn holds
 * repeatable Pdp entries. Each class declares its variables in a protected constructor and records
 * the offset returned there. Each setter writes at a fixed position from that offset and then
 * calls the matching update method. The two date setters of Data convert their input using the
 * user of the thread-local session kept by __CenOpeVertiNew__, so the session on the calling
 * thread decides the stored value.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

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

public interface ICenOpeVertiNewResult
    extends Result, IValidable {

    /**
     * Block of the result built with repeatable false and mandatory true by the public
     * constructor. Its setters address scalar slots 0 to 16 and complex slots 0 and 1, relative to
     * the two offsets below.
     */
    public static class Data
        extends ExchangeStructure3 {

        /**
         * Offset returned by appendSimpleDefinitions in the protected constructor. Every scalar
         * setter adds its fixed position to it, so the numbers in the setters must follow the
         * order of the definitions array.
         */
        private int nInitialSimpleDefinition;
        /**
         * Offset of the two complex definitions: +0 is the ValuesSpill list and +1 is the
         * Validations block.
         */
        private int nInitialComplexDefinition;

        /**
         * The protected constructor runs first, so the arranger is attached to a structure whose
         * definitions are already registered.
         */
        public Data() {
            this("Data", false, true);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Repeatable entry, added to Data through addValuesSpill, holding id_spill_value,
         * optimist_lock, value and date at slots 0 to 3.
         */
        public static class ValuesSpill
            extends ExchangeStructure3 {

            private int nInitialSimpleDefinition;

            public ValuesSpill() {
                this("values_spill", true, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Writes slot nInitialSimpleDefinition + 0 and then refreshes that same definition.
             * Every setter in this file keeps this write-then-update pair on one index, so a new
             * setter should too.
             */
            public void setIdSpillValue(Long myIdSpillValue)
                throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 0)],
                                   myIdSpillValue);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
            }

            /**
             * This optimist_lock belongs to the spill value entry and is separate from the
             * optimist_lock at slot 2 of Data.
             */
            public void setOptimistLock(Long myOptimistLock)
                throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 1)],
                                   myOptimistLock);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
            }

            /**
             * Slot 2 is declared as an ExchangeVariable_Double, so it takes the Double value of
             * the spill.
             */
            public void setValue(Double myValue)
                throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 2)],
                                   myValue);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
            }

            /**
             * Unlike setDateStart and setDateEnd of Data, this setter stores the date as given,
             * with no client time-zone conversion and no dependence on the session.
             */
            public void setDate(Date myDate)
                throws InvalidResult {
                writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 3)],
                                   myDate);
                updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
            }

            protected ValuesSpill(String strName, boolean bRepeatable,
                                  boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // This local array shadows the inherited simpleDefinitions field. The setters
                // index the inherited field at the offset returned below, so moving an entry here
                // changes which variable each setter writes.
                ExchangeVariable[] simpleDefinitions = {
                    new ExchangeVariable_Long("id_spill_value", "", true),
                    new ExchangeVariable_Long("optimist_lock", "", true),
                    new ExchangeVariable_Double("value", "value of spill"),
                    new ExchangeVariable_DateTime("date", "date of spill", true)};
                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            }

        }

        /**
         * Non-repeatable, non-mandatory block that Data stores once through setValidations. Its
         * only content is the Pdp list at complex offset 0.
         */
        public static class Validations
            extends ExchangeStructure3 {

            private int nInitialComplexDefinition;

            public Validations() {
                this("validations", false, false);
                writeArranger(new StructureArrangerNudeImpl2(this));
            }

            /**
             * Adds one more instance to the Pdp list and then refreshes that complex definition.
             * Pdp is constructed as repeatable, so several entries can be added.
             */
            public void addPdp(Pdp myPdp)
                throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    addInstance(myPdp);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                       0]);
            }

            /**
             * iPdpIndex goes straight to removeInstance; this method does no bounds check of its
             * own.
             */
            public void removePdp(int iPdpIndex)
                throws InvalidResult {
                readFinalStructureForWrite(nInitialComplexDefinition + 0).
                    removeInstance(iPdpIndex);
                updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                       0]);
            }

            /**
             * Repeatable entry with anio as a Long at slot 0, and code and state as Strings at
             * slots 1 and 2.
             */
            public static class Pdp
                extends ExchangeStructure3 {

                private int nInitialSimpleDefinition;

                public Pdp() {
                    this("pdp", true, false);
                    writeArranger(new StructureArrangerNudeImpl2(this));
                }

                /**
                 * Each Pdp setter writes its own slot and then refreshes it, in the same pattern
                 * as the other setters.
                 */
                public void setAnio(Long myAnio)
                    throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                                       0], myAnio);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                          0]);
                }

                public void setCode(String myCode)
                    throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                                       1], myCode);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                          1]);
                }

                public void setState(String myState)
                    throws InvalidResult {
                    writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition +
                                       2], myState);
                    updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition +
                                          2]);
                }

                protected Pdp(String strName, boolean bRepeatable,
                              boolean bMandatory) {
                    super(strName, bRepeatable, bMandatory);
                    // Entry order gives anio slot 0, code slot 1 and state slot 2, which must
                    // match the offsets in setAnio, setCode and setState.
                    ExchangeVariable[] simpleDefinitions = {
                        new ExchangeVariable_Long("anio", ""),
                        new ExchangeVariable_String("code", ""),
                        new ExchangeVariable_String("state", "")};
                    nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
                }

            }

            protected Validations(String strName, boolean bRepeatable,
                                  boolean bMandatory) {
                super(strName, bRepeatable, bMandatory);
                // A new Pdp is registered as the definition at complex offset 0. It is built
                // through its public constructor, so it already carries its own arranger.
                ExchangeStructure[] complexDefinitions = {new Pdp()};
                nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
            }

        }

        /**
         * Appends to the repeatable ValuesSpill list at complex offset 0. removeValuesSpill takes
         * a position in this same list.
         */
        public void addValuesSpill(ValuesSpill myValuesSpill)
            throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(
                myValuesSpill);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   0]);
        }

        /**
         * The index goes unchecked to removeInstance, as in removePdp.
         */
        public void removeValuesSpill(int iValuesSpillIndex)
            throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                removeInstance(iValuesSpillIndex);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   0]);
        }

        /**
         * Validations is not repeatable, so it is written through writeOnlyInstance at offset 1,
         * instead of being appended with addInstance like ValuesSpill.
         */
        public void setValidations(Validations myValidations)
            throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).
                writeOnlyInstance(myValidations);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   1]);
        }

        /**
         * The scalar setters map one-to-one onto the definitions in the protected constructor. For
         * example, setCodCause adds 8 and so writes the ninth entry, cod_cause, and setIdDege adds
         * 16 and writes the last entry, id_dege.
         */
        public void setIdSpill(Long myIdSpill)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 0)],
                               myIdSpill);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setCodSpill(String myCodSpill)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 1)],
                               myCodSpill);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setOptimistLock(Long myOptimistLock)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 2)],
                               myOptimistLock);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setCodElementOri(String myCodElementOri)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 3)],
                               myCodElementOri);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        /**
         * Slot 4 holds cod_node_pow_station. Slot 3 (cod_element_ori) and slot 5 (cod_element_cen)
         * are separate String variables on either side of it.
         */
        public void setCodNodePowStation(String myCodNodePowStation)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 4)],
                               myCodNodePowStation);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setCodElementCen(String myCodElementCen)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 5)],
                               myCodElementCen);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        /**
         * Writes slot 6, date_start, after the conversion below. Whatever convertToClientDate
         * returns, including for a null input, is what gets stored.
         */
        public void setDateStart(Date myDateStart)
            throws InvalidResult {
            // The date is converted with the user id from the static __CenOpeVertiNew__.SESSION
            // before storing. The stored value therefore depends on the session last written there
            // on the calling thread, not on this instance.
            myDateStart = CenBdiTimeZoneHelper.getInstance().
                convertToClientDate(myDateStart,
                                    __CenOpeVertiNew__.SESSION.get().getUser().getId());

            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 6)],
                               myDateStart);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setDateEnd(Date myDateEnd)
            throws InvalidResult {
            // This is the same client-date conversion as in setDateStart. A thread that has
            // neither set nor inherited a session reaches it with the fresh Session created by
            // initialValue.
            myDateEnd = CenBdiTimeZoneHelper.getInstance().
                convertToClientDate(myDateEnd,
                                    __CenOpeVertiNew__.SESSION.get().getUser().getId());
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 7)],
                               myDateEnd);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

        public void setCodCause(String myCodCause)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 8)],
                               myCodCause);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
        }

        public void setCodUnit(String myCodUnit)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 9)],
                               myCodUnit);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
        }

        public void setCodState(String myCodState)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 10)],
                               myCodState);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 10]);
        }

        public void setCodFunction(String myCodFunction)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 11)],
                               myCodFunction);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 11]);
        }

        /**
         * Slots 12 to 16 are Long identifiers (id_incidence, id_anomaly, id_event, id_deriv,
         * id_dege), set one per method with the same write-then-update pair.
         */
        public void setIdIncidence(Long myIdIncidence)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 12)],
                               myIdIncidence);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 12]);
        }

        public void setIdAnomaly(Long myIdAnomaly)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 13)],
                               myIdAnomaly);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 13]);
        }

        public void setIdEvent(Long myIdEvent)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 14)],
                               myIdEvent);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 14]);
        }

        public void setIdDeriv(Long myIdDeriv)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 15)],
                               myIdDeriv);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 15]);
        }

        public void setIdDege(Long myIdDege)
            throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[(nInitialSimpleDefinition + 16)],
                               myIdDege);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 16]);
        }

        /**
         * Registers the seventeen scalar definitions first and the two complex ones after. The
         * highest offsets used by the setters, 16 and 1, must stay within these arrays.
         */
        protected Data(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // The local array shadows the inherited field. The positions here, from id_spill at 0
            // to id_dege at 16, are the numbers the setters add to nInitialSimpleDefinition.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_Long("id_spill",
                                          "id of spill", true),
                new ExchangeVariable_String("cod_spill",
                                            "spill\u00b4s code", true),
                new ExchangeVariable_Long("optimist_lock", "", true),
                new ExchangeVariable_String("cod_element_ori",
                                            "id sequential element of origin report", true),
                new ExchangeVariable_String("cod_node_pow_station",
                                            "id sequential power station", true),
                new ExchangeVariable_String("cod_element_cen",
                                            "id sequential element of power station report"),
                new ExchangeVariable_DateTime("date_start", "Init date", true),
                new ExchangeVariable_DateTime("date_end", "End date", true),
                new ExchangeVariable_String("cod_cause", "cause", true),
                new ExchangeVariable_String("cod_unit", "unit", true),
                new ExchangeVariable_String("cod_state", "state", true),
                new ExchangeVariable_String("cod_function", "code of funct."),
                new ExchangeVariable_Long("id_incidence", "Generation Incidence"),
                new ExchangeVariable_Long("id_anomaly", "Internal Incidence"),
                new ExchangeVariable_Long("id_event", "Id of Event"),
                new ExchangeVariable_Long("id_deriv", "id_secuencial_elemento de la derivacion"),
                new ExchangeVariable_Long("id_dege", "Descargo Generacion")};
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
            // ValuesSpill must stay first and Validations second, to match the +0 used by
            // addValuesSpill and removeValuesSpill and the +1 used by setValidations.
            ExchangeStructure[] complexDefinitions = {new ValuesSpill(),
                new Validations()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

    }

    /**
     * Root of the result, named CenOpeVertiNew. It holds one Data and owns the thread-local
     * session that Data's date setters read.
     */
    public static class __CenOpeVertiNew__
        extends ExchangeStructure3 {

        private int nInitialComplexDefinition;

        /**
         * This field is static but held per thread: one Session per thread, used by every instance
         * of this class and read by the date setters of Data.
         */
        static ThreadLocal<Session> SESSION = new InheritableThreadLocal<Session>() {
            // Runs on the first get() in a thread that has neither set nor inherited a value,
            // giving that thread its own new Session.
            protected Session initialValue() {
                return new Session();
            }
        };

        /**
         * As in Data, the protected constructor registers the Data definition before the arranger
         * is attached.
         */
        public __CenOpeVertiNew__() {
            this("CenOpeVertiNew", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }

        /**
         * Replaces the static session for the calling thread only.
         */
        void writeSession(Session mySession) {
            // SESSION is an InheritableThreadLocal, so threads started after this call begin with
            // this same Session object.
            SESSION.set(mySession);
        }

        /**
         * Returns the calling thread's Session. If none is present, initialValue creates one.
         */
        Session readSession() {
            return SESSION.get();
        }

        /**
         * Stores the single Data child through writeOnlyInstance at complex offset 0, then
         * refreshes that definition.
         */
        public void setData(Data myData)
            throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).
                writeOnlyInstance(myData);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition +
                                   0]);
        }

        protected __CenOpeVertiNew__(String strName, boolean bRepeatable,
                                     boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);
            // Data is the only complex definition of the root, so setData always uses offset + 0.
            ExchangeStructure[] complexDefinitions = {new Data()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

    }

    /**
     * Lets callers fill the result through the interface. It has the same signature as
     * __CenOpeVertiNew__.setData.
     */
    public void setData(Data myData)
        throws InvalidResult;

}
