package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_DateTime;
import isf.servlets.ExchangeVariable_Int;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

import java.util.Date;

/**
 * The nested structures are the parts of this result. As members of an interface they are
 * implicitly public and static, so the explicit modifiers change nothing.
 */
public interface ICenOpePaDiEnelResult extends Result, IValidable {
    /**
     * Top-level result structure holding a repeatable Powers list. Each Powers row carries the
     * element hierarchy, a measure date, one Gross block and one Net block. Every setter and add
     * or remove method changes only the in-memory copy. Each one writes first and then calls the
     * update method, and nothing here restores the previous value if the update throws
     * InvalidResult.
     */
    static public class LoadCurve extends ExchangeStructure3 {
        /**
         * Base offset into complexDefinitions for the Powers field, set once in the constructor
         * and used by addPowers and removePowers.
         */
        private int nInitialComplexDefinition;

        /**
         * One row of the load curve. Its simple fields live in simpleDefinitions and its Gross and
         * Net blocks in complexDefinitions, each with its own base offset.
         */
        static public class Powers extends ExchangeStructure3 {
            /**
             * Base offset into simpleDefinitions, returned by appendSimpleDefinitions. Every
             * simple setter adds a fixed offset to it.
             */
            private int nInitialSimpleDefinition;
            /**
             * Base offset into complexDefinitions, set once in the constructor. setGross adds 0
             * and setNet adds 1.
             */
            private int nInitialComplexDefinition;

            /**
             * One non-repeatable block per Powers row, holding the gross figure as three strings.
             * In its setters the write comes before the update call, so validation sees the new
             * value.
             */
            static public class Gross extends ExchangeStructure3 {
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
                    super(strName, bRepeatable, bMandatory);
                    // The array order is the index contract for the setters below: position 0 is
                    // the value, 1 its validation string and 2 its measure code. All three are
                    // strings, so each setter passes its argument through without boxing.
                    ExchangeVariable myExchangeVariables[] = {
                        new ExchangeVariable_String("gross_value", "Lorda", true),
                        new ExchangeVariable_String("gross_valid", "Validation for Lorda", true),
                        new ExchangeVariable_String("gross_cod_med", "Measure code for Lorda", true)
                    };
                    // appendSimpleDefinitions returns the position in simpleDefinitions where
                    // these three variables start. The setters add 0, 1 and 2 to it, so
                    // gross_value, gross_valid and gross_cod_med must keep this order. A variable
                    // inserted before gross_valid would make setGrossValid write into the new
                    // slot.
                    nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                }

                /**
                 * Constructs a Gross structure
                 */
                public Gross() {
                    // "gross" is the structure name handed to the superclass. It is not repeatable
                    // and not mandatory.
                    this("gross", false, false);
                    // As in every structure here, the protected constructor fills the definitions
                    // and only this public constructor attaches the arranger.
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
             * Companion to Gross with the same three-string layout for the net figure. It sits at
             * complex offset 1 in Powers.
             */
            static public class Net extends ExchangeStructure3 {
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
                    super(strName, bRepeatable, bMandatory);
                    // Same three-field layout as Gross: value, validation string and measure code,
                    // all strings.
                    ExchangeVariable myExchangeVariables[] = {
                        new ExchangeVariable_String("net_value", "Netta", true),
                        new ExchangeVariable_String("net_valid", "Validation for Netta", true),
                        new ExchangeVariable_String("net_cod_med", "Measure code for Netta", true)
                    };
                    // The returned start index is the base for offsets 0 to 2 in the three Net
                    // setters. net_value, net_valid and net_cod_med must stay in this order, the
                    // same as in Gross.
                    nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                }

                /**
                 * Constructs a Net structure
                 */
                public Net() {
                    // "net" is the structure name handed to the superclass. It is not repeatable
                    // and not mandatory.
                    this("net", false, false);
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
                super(strName, bRepeatable, bMandatory);
                // Hierarchy ids are declared as Long and their names as String, alternating level
                // by level: unit, power station, module, reference element. date_fec_med at the
                // end is the only date and the only field converted to the client time zone on
                // write.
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
                // The nine variables start at this index, and the setters use offsets 0 to 8 in
                // declaration order. For example, setDesModulo writes offset 5 and setDateFecMed
                // writes offset 8. Adding a variable anywhere but the end shifts every setter
                // after it. Offsets 0, 2, 4 and 6 receive boxed Long values to match the
                // ExchangeVariable_Long declared there.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                // Gross and Net are built with their public constructors, so each template already
                // has its own arranger attached. Every Powers built here creates a fresh pair.
                ExchangeStructure myComplexDefinitions[] = {
                    new Gross(),
                    new Net()
                };
                // Complex definitions are indexed separately from simple ones. Gross is complex
                // offset 0 and Net is offset 1, as used by setGross and setNet. Those two setters
                // use writeOnlyInstance, while the repeatable Powers is added and removed through
                // addInstance and removeInstance in LoadCurve.
                nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
            }

            /**
             * Constructs a Powers structure
             */
            public Powers() {
                // Powers is the only repeatable structure under LoadCurve, so a LoadCurve can
                // carry more than one Powers row. None of the structures in this file is declared
                // mandatory.
                this("powers", true, false);
                // The arranger is attached only here, after the protected constructor has appended
                // every definition. Code that builds the structure through the protected
                // constructor gets no arranger from it and must attach one itself.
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
            	// The argument is replaced by its client-time-zone form before it is stored, so
            	// this field always holds the converted value and never the date as passed. Every
            	// call converts again, so passing back a value read from this field shifts it a
            	// second time. The user id comes from the current session with no null check, so a
            	// session with a user must exist whenever this setter runs.
            	dateDateFecMed = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateDateFecMed, __CenOpePaDiEnel__.SESSION.getUser().getId());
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
            super(strName, bRepeatable, bMandatory);
            // A single Powers template is registered here. Rows are added through addPowers and
            // removed by position through removePowers, which passes nRow to removeInstance
            // without a range check of its own.
            ExchangeStructure myComplexDefinitions[] = {
                new Powers()
            };
            // LoadCurve declares no simple variables. Its only content is the repeatable Powers
            // structure at complex offset 0, which both addPowers and removePowers address.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a LoadCurve structure
         */
        public LoadCurve() {
            // The top-level structure is named "LoadCurve" and is neither repeatable nor
            // mandatory.
            this("LoadCurve", false, false);
            // Attached after the Powers template has been appended, as in every structure here.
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
     * Top-level structure for the event list: a repeatable List of rows. Each row has the same
     * hierarchy ids as Powers plus an event date, type, start and end times, duration, cause and
     * plan value.
     */
    static public class Eventy extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        /**
         * This nested class is named List, so inside Eventy the simple name List means this class
         * and not java.util.List. Any use of the collection type in here has to be fully
         * qualified.
         */
        static public class List extends ExchangeStructure3 {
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
                super(strName, bRepeatable, bMandatory);
                // durata is declared as a String, not a number. Nothing in this class derives it
                // from date_hor_ini and date_hor_fin; each of the three is set by its own setter.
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
                // Fifteen variables start at this index, and the setters use offsets 0 to 14 in
                // declaration order. The first eight match Powers exactly. They are followed by
                // data (8), type (9), date_hor_ini (10), date_hor_fin (11), durata (12), cause
                // (13) and plan (14). Offsets 8, 10 and 11 hold dates converted to the client time
                // zone on write. plan at 14 is boxed as Integer to match ExchangeVariable_Int.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
            }

            /**
             * Constructs a List structure
             */
            public List() {
                // List is repeatable, so Eventy can hold several rows through addList.
                this("list", true, false);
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
            	// Same conversion as the other date setters. The argument is overwritten with the
            	// client-time-zone value for the session user's id, and only that converted value
            	// reaches offset 8. Callers must pass the unconverted date; a date that is already
            	// converted gets shifted twice.
            	dateData = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateData, __CenOpePaDiEnel__.SESSION.getUser().getId());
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
            	// date_hor_ini goes through the same per-user conversion as date_hor_fin at offset
            	// 11. Both ends of the span are stored in the same client time zone only while
            	// both setters keep converting in the same way.
            	dateHorIni = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateHorIni, __CenOpePaDiEnel__.SESSION.getUser().getId());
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
            	// date_hor_fin is converted with the same helper and user id as date_hor_ini.
            	// Changing the conversion in one of these two setters and not the other would
            	// leave the start and end in different zones.
            	dateHorFin = CenBdiTimeZoneHelper.getInstance().convertToClientDate(dateHorFin, __CenOpePaDiEnel__.SESSION.getUser().getId());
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
            super(strName, bRepeatable, bMandatory);
            // One List template is registered here. Rows are added through addList and removed by
            // position through removeList, which passes nRow on without its own range check.
            ExchangeStructure myComplexDefinitions[] = {
                new List()
            };
            // Eventy declares no simple variables. List is its only complex field, at offset 0 for
            // addList and removeList.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a Eventy structure
         */
        public Eventy() {
            // Top-level structure named "Eventy", neither repeatable nor mandatory.
            this("Eventy", false, false);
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
     * Top-level structure for measures: a repeatable List whose rows carry node ids and regulation
     * limits plus seven complex measure blocks.
     */
    static public class PMeasure extends ExchangeStructure3 {
        private int nInitialComplexDefinition;

        /**
         * A second class named List, unrelated to Eventy.List. The two are told apart only by
         * their enclosing class, so code outside must refer to them as Eventy.List and
         * PMeasure.List.
         */
        static public class List extends ExchangeStructure3 {
            private int nInitialSimpleDefinition;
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
                super(strName, bRepeatable, bMandatory);
                // This list mixes Long ids at positions 0 and 3 with String fields. The regulation
                // limits and the useful volume are declared as strings, not numbers, so callers
                // pass them already formatted.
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
                // Simple offsets follow declaration order: id_secuencial_uni_neg 0, des_uni_neg 1,
                // ct_asta 2, id_elemento 3, des_elemento 4, ct_pro_asta 5, ct_cot_max_reg 6,
                // ct_cot_min_reg 7, ct_vol_util_reg 8. Simple and complex offsets are counted
                // separately, so this base is unrelated to the one for the measure blocks.
                nInitialSimpleDefinition = appendSimpleDefinitions(myExchangeVariables);
                // Each List constructor builds its own seven measure templates, so one List does
                // not reuse another's instances.
                ExchangeStructure myComplexDefinitions[] = {
                    new MedCotHor24(),
                    new MedCotHor24Ant(),
                    new MedVolInvHor24(),
                    new MedVolInvHor24Ant(),
                    new MedQMedDeriv(),
                    new MedQMedScar(),
                    new MedQMedPomp()
                };
                // The seven measure structures take complex offsets 0 to 6 in this order:
                // MedCotHor24, MedCotHor24Ant, MedVolInvHor24, MedVolInvHor24Ant, MedQMedDeriv,
                // MedQMedScar, MedQMedPomp. Each setter writes through writeOnlyInstance at its
                // fixed offset, so reordering this array sends one block's content into another
                // block's slot.
                nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
            }

            /**
             * Constructs a List structure
             */
            public List() {
                // Rows are named "list", repeatable and not mandatory, the same settings as
                // Eventy.List.
                this("list", true, false);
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
            super(strName, bRepeatable, bMandatory);
            // One List template is registered here. Rows are added through addList and removed by
            // position through removeList, which passes nRow on without its own range check.
            ExchangeStructure myComplexDefinitions[] = {
                new List()
            };
            // PMeasure declares no simple variables. List is its only complex field, at offset 0
            // for addList and removeList.
            nInitialComplexDefinition = appendComplexDefinitions(myComplexDefinitions);
        }

        /**
         * Constructs a PMeasure structure
         */
        public PMeasure() {
            // Top-level structure named "PMeasure", neither repeatable nor mandatory.
            this("PMeasure", false, false);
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


}
