/*
 * Builds the result payload for a consumption reply: a root holding three lists, each of which
 * collects repeatable records of typed fields. Records are filled through their setters, added to
 * their list, and each list is written into the root by its own setter. Containers register their
 * child definitions in the constructor and keep the returned offset; each setter adds a fixed
 * position to that offset, writes the value, then calls the matching update on the same slot.
 * Unlike the costs result, these classes extend ExchangeStructure, install
 * StructureArrangerNudeImpl, and pass their flags to super as (isMandatory, isRepeatable).
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Three setters, one per list; the root class below declares methods with the same signatures.
 */
public interface ICenOpePaDiCmbCsmoResult extends Result, IValidable {

    public void setExistList(ExistList existList) throws InvalidResult;

    public void setCsmoList(CsmoList csmoList) throws InvalidResult;

    public void setCsmoNetoList(CsmoNetoList csmoNetoList) throws InvalidResult;

    /**
     * Root named CenOpePaDiCmbCsmo with three complex slots: ExistList at offset+0, CsmoList at
     * +1, CsmoNetoList at +2.
     */
    class __CenOpePaDiCmbCsmo__ extends isf.servlets.ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpePaDiCmbCsmo__(String strName, boolean isRepeatable, boolean isMandatory) {
            // Flags go to super as (isMandatory, isRepeatable); the root passes false for both, so
            // the order has no effect here, though it does for the records below.
            super(strName, isMandatory, isRepeatable);
            // Array order fixes the slot indexes that the three setters hard-code, so reordering
            // these entries means changing those indexes too.
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new ExistList(),

                (ExchangeStructure) new CsmoList(),

                (ExchangeStructure) new CsmoNetoList()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpePaDiCmbCsmo__() {
            this("CenOpePaDiCmbCsmo", false, false);
            // As in the other public constructors, the arranger is installed only after this(...)
            // has registered the definitions.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

	/**
	 * Writes through writeOnlyInstance on slot offset+0 and then updates complexDefinitions at the
	 * same index; setCsmoList and setCsmoNetoList repeat this at +1 and +2.
	 */
	public void setExistList(ExistList existList) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(existList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void setCsmoList(CsmoList csmoList) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 1).writeOnlyInstance(csmoList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 1]);
        }

        public void setCsmoNetoList(CsmoNetoList csmoNetoList) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 2).writeOnlyInstance(csmoNetoList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 2]);
        }

    }

    /**
     * Container named existList with one slot holding ExistReg records; addExistReg appends to it
     * and removeExistReg removes by position, both at offset+0.
     */
    class ExistList extends isf.servlets.ExchangeStructure{

        private int nInitialComplexDefinition;

        protected ExistList(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isMandatory, isRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new ExistReg()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public ExistList() {
            this("existList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * No duplicate check here: passing the same ExistReg twice hands it to addInstance twice.
         */
        public void addExistReg(ExistReg existReg) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(existReg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeExistReg(int nPosition) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

            /**
             * Record type for existList; the six setters below map one to one onto the fields
             * declared in the constructor.
             */
            public static class ExistReg extends isf.servlets.ExchangeStructure{

                /**
                 * Offset from appendFields; setValSalida, for example, writes fields[nInitialField
                 * + 4].
                 */
                private int nInitialField;

                protected ExistReg(String strName, boolean isRepeatable, boolean isMandatory) {
                    super(strName, isMandatory, isRepeatable);
                    // The position of each entry is what the setters add to nInitialField: cod_cmb
                    // 0, cod_unidad_config 1, val_reserva 2, val_entrada 3, val_salida 4,
                    // datos_provisionales 5; the last is built with the two-argument constructor,
                    // without the trailing true the other five pass.
                    ExchangeVariable fields[] = new ExchangeVariable[] {
                        (ExchangeVariable) new ExchangeVariable_String("cod_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_reserva", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_entrada", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_salida", "", true),

                        (ExchangeVariable) new ExchangeVariable_String("datos_provisionales", "")
                    };
                    nInitialField = appendFields(fields);
                }

                public ExistReg() {
                    // Called with isRepeatable true and isMandatory true. Because of the swapped
                    // order, super receives ("existReg", true, true), unlike the trailing values
                    // PriceReg passes to ExchangeStructure3.
                    this("existReg", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

		public void setCodCmb(String cod_cmb) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+0], cod_cmb);
		    updateField(fields[nInitialField + 0]);
		}

		/**
		 * Boxes the long into a Long for writeFieldValueObj, matching the ExchangeVariable_Long at
		 * index 1.
		 */
		public void setCodUnidadConfig(long cod_unidad_config) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+1], new Long(cod_unidad_config));
		    updateField(fields[nInitialField + 1]);
		}

		public void setValReserva(double val_reserva) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+2], new Double(val_reserva));
		    updateField(fields[nInitialField + 2]);
		}

		public void setValEntrada(double val_entrada) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+3], new Double(val_entrada));
		    updateField(fields[nInitialField + 3]);
		}

		public void setValSalida(double val_salida) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+4], new Double(val_salida));
		    updateField(fields[nInitialField + 4]);
		}

		/**
		 * Writes at index 5, the only field created without the third constructor argument.
		 */
		public void setDatosProvisionales(String datos_provisionales) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+5], datos_provisionales);
		    updateField(fields[nInitialField + 5]);
		}

            }
    }

    /**
     * Container named csmoList with one slot holding CsmoReg records, added and removed at
     * offset+0.
     */
    class CsmoList extends isf.servlets.ExchangeStructure{

        private int nInitialComplexDefinition;

        protected CsmoList(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isMandatory, isRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new CsmoReg()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CsmoList() {
            this("csmoList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addCsmoReg(CsmoReg csmoReg) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(csmoReg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * Removes by position among the slot's instances; range handling for nPosition is left to
         * removeInstance.
         */
        public void removeCsmoReg(int nPosition) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

            public static class CsmoReg extends isf.servlets.ExchangeStructure{

                private int nInitialField;

                protected CsmoReg(String strName, boolean isRepeatable, boolean isMandatory) {
                    super(strName, isMandatory, isRepeatable);
                    // Field positions: cod_cmb 0, cod_unidad_config 1, val_dia 2, val_mes 3,
                    // val_ano 4, cod_medida_dia 5; the setters use these exact indexes, so a new
                    // field belongs at the end or every later index must shift.
                    ExchangeVariable fields[] = new ExchangeVariable[] {
                        (ExchangeVariable) new ExchangeVariable_String("cod_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_dia", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_mes", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_ano", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_medida_dia", "", true)
                    };
                    nInitialField = appendFields(fields);
                }

                public CsmoReg() {
                    // Same call shape as ExistReg: super receives ("csmoReg", true, true).
                    this("csmoReg", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

		public void setCodCmb(String cod_cmb) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+0], cod_cmb);
		    updateField(fields[nInitialField + 0]);
		}

		public void setCodUnidadConfig(long cod_unidad_config) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+1], new Long(cod_unidad_config));
		    updateField(fields[nInitialField + 1]);
		}

		/**
		 * Boxes the double and writes it at index 2, the first of the three Double values.
		 */
		public void setValDia(double val_dia) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+2], new Double(val_dia));
		    updateField(fields[nInitialField + 2]);
		}

		public void setValMes(double val_mes) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+3], new Double(val_mes));
		    updateField(fields[nInitialField + 3]);
		}

		public void setValAno(double val_ano) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+4], new Double(val_ano));
		    updateField(fields[nInitialField + 4]);
		}

		/**
		 * Boxes to Long because index 5 is an ExchangeVariable_Long, unlike the three Double
		 * fields before it.
		 */
		public void setCodMedidaDia(long cod_medida_dia) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+5], new Long(cod_medida_dia));
		    updateField(fields[nInitialField + 5]);
		}

            }
    }

    /**
     * Container named csmoNetoList with one slot holding CsmoNetoReg records, added and removed at
     * offset+0.
     */
    class CsmoNetoList extends isf.servlets.ExchangeStructure{

        private int nInitialComplexDefinition;

        protected CsmoNetoList(String strName, boolean isRepeatable, boolean isMandatory) {
            super(strName, isMandatory, isRepeatable);
            ExchangeStructure complexDefinitions[] = new ExchangeStructure[] {
                (ExchangeStructure) new CsmoNetoReg()
            };
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public CsmoNetoList() {
            this("csmoNetoList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Appends to slot offset+0 and refreshes the same complexDefinitions entry, as addExistReg
         * does.
         */
        public void addCsmoNetoReg(CsmoNetoReg csmoNetoReg) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(csmoNetoReg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeCsmoNetoReg(int nPosition) throws InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(nPosition);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

            public static class CsmoNetoReg extends isf.servlets.ExchangeStructure{

                private int nInitialField;

                protected CsmoNetoReg(String strName, boolean isRepeatable, boolean isMandatory) {
                    super(strName, isMandatory, isRepeatable);
                    // Two Long codes sit at 1 (cod_unidad_config_ene) and 2
                    // (cod_unidad_config_cmb), so val_dia, val_mes and val_ano land at 3, 4 and 5,
                    // one place later than in CsmoReg.
                    ExchangeVariable fields[] = new ExchangeVariable[] {
                        (ExchangeVariable) new ExchangeVariable_String("cod_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_ene", "", true),

                        (ExchangeVariable) new ExchangeVariable_Long("cod_unidad_config_cmb", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_dia", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_mes", "", true),

                        (ExchangeVariable) new ExchangeVariable_Double("val_ano", "", true)
                    };
                    nInitialField = appendFields(fields);
                }

                public CsmoNetoReg() {
                    // Same call shape as ExistReg: super receives ("csmoNetoReg", true, true).
                    this("csmoNetoReg", true, true);
                    writeArranger(new StructureArrangerNudeImpl(this));
                }

		public void setCodCmb(String cod_cmb) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+0], cod_cmb);
		    updateField(fields[nInitialField + 0]);
		}

		public void setCodUnidadConfigEne(long cod_unidad_config_ene) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+1], new Long(cod_unidad_config_ene));
		    updateField(fields[nInitialField + 1]);
		}

		/**
		 * Writes the second Long code at index 2; setCodUnidadConfigEne uses index 1, so the two
		 * must not be swapped.
		 */
		public void setCodUnidadConfigCmb(long cod_unidad_config_cmb) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+2], new Long(cod_unidad_config_cmb));
		    updateField(fields[nInitialField + 2]);
		}

		public void setValDia(double val_dia) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+3], new Double(val_dia));
		    updateField(fields[nInitialField + 3]);
		}

		public void setValMes(double val_mes) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+4], new Double(val_mes));
		    updateField(fields[nInitialField + 4]);
		}

		/**
		 * Year goes to index 5, the last field, matching the day-month-year order of the array.
		 */
		public void setValAno(double val_ano) throws InvalidResult {
		    writeFieldValueObj(fields[nInitialField+5], new Double(val_ano));
		    updateField(fields[nInitialField + 5]);
		}

            }
    }
}
