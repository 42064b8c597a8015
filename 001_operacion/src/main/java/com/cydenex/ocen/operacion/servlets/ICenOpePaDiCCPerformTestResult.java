/*
 * Builds the result tree for the perform-test query: a root structure holds one regList, which
 * holds reg entries of seven fields. A caller fills Reg objects through the setters, appends them
 * with RegList.addReg and attaches the list with setRegList on the root. Each structure registers
 * its children or fields in its constructor and addresses them by offset from the start index that
 * registration returned. Unlike the capacity result it builds on ExchangeStructure and
 * StructureArrangerNudeImpl, keeps fecha as text and uses no session.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Double;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpePaDiCCPerformTestResult extends Result, IValidable {
    public void setRegList(RegList regList) throws InvalidResult ;

    public static class RegList extends ExchangeStructure {
        /**
         * Start index returned by appendComplexDefinitions; the reg definition sits at this index
         * plus 0.
         */
        private int nInitialComplexDefinition;

        protected RegList(String strName, boolean bRepeatable, boolean bMandatory) {
            // ExchangeStructure takes mandatory before repeatable, so the two flags are passed in
            // swapped order; RegList() sends false for both, so its result is the same either way.
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] arcd = {
                    new Reg()
            };

            this.nInitialComplexDefinition = this.appendComplexDefinitions(arcd);
        }

        public RegList() {
            this("regList", false, false);
            // The arranger is attached only after the reg definition has been registered.
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Entries keep the order of addReg calls; each write is followed by updateComplexStructure
         * on the same definition.
         */
        public void addReg(Reg reg) throws InvalidResult {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).addInstance(reg);
            this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
        }

        /**
         * Removes the entry at position n as the slot counts them, then updates the definition as
         * addReg does.
         */
        public void removeReg(int n) throws InvalidResult {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).removeInstance(n);
            this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
        }

        public static class Reg extends ExchangeStructure{

            private int nInitialField;

            protected Reg(String strName, boolean bRepeatable, boolean bMandatory) {
                super(strName, bMandatory, bRepeatable);

                // Offsets: cod_grupo 0, des_grupo 1, cod_medida 2, des_medida 3, unidad 4, fecha
                // 5, valor 6. This order differs from the capacity Reg, so index-based code cannot
                // be shared between the two.
                ExchangeVariable[] afields = {
                        new ExchangeVariable_String("cod_grupo", "", true),
                        new ExchangeVariable_String("des_grupo", "", true),
                        new ExchangeVariable_String("cod_medida", "", true),
                        new ExchangeVariable_String("des_medida", "", true),
                        new ExchangeVariable_String("unidad", "", true),
                        new ExchangeVariable_String("fecha", "", true),
                        new ExchangeVariable_Double("valor", "", true)
                };

                this.nInitialField = this.appendFields(afields);
            }

            public Reg() {
                // Because the protected constructor swaps its arguments, super receives ("reg",
                // true, true), unlike the values the capacity Reg passes.
                this("reg", true, true);
                this.writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void setCodGrupo(String cod_grupo) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 0], cod_grupo);
                this.updateField(this.fields[this.nInitialField + 0]);
            }

            public void setDesGrupo(String des_grupo) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 1], des_grupo);
                this.updateField(this.fields[this.nInitialField + 1]);
            }

            public void setCodMedida(String cod_medida) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 2], cod_medida);
                this.updateField(this.fields[this.nInitialField + 2]);
            }

            public void setDesMedida(String des_medida) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 3], des_medida);
                this.updateField(this.fields[this.nInitialField + 3]);
            }

            public void setUnidad(String unidad) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 4], unidad);
                this.updateField(this.fields[this.nInitialField + 4]);
            }

            /**
             * Stored as the caller's text with no time-zone conversion, since the field at offset
             * 5 is an ExchangeVariable_String.
             */
            public void setFecha(String fecha) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 5], fecha);
                this.updateField(this.fields[this.nInitialField + 5]);
            }

            /**
             * Boxed into a Double to match the ExchangeVariable_Double declared at offset 6.
             */
            public void setValor(double valor) throws InvalidResult {
                this.writeFieldValueObj(this.fields[this.nInitialField + 6], new Double(valor));
                this.updateField(this.fields[this.nInitialField + 6]);
            }
        }
    }


    /**
     * Root structure; it holds only the regList definition, registered in its constructor.
     */
    public static class __CenOpePaDiCCPerformTest__ extends ExchangeStructure {
        private int nInitialComplexDefinition;

        protected __CenOpePaDiCCPerformTest__(String strName, boolean bRepeatable, boolean bMandatory) {
            // Same swapped flag order as RegList, since this class also extends ExchangeStructure.
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] arcd = {
                    new RegList()
            };

            this.nInitialComplexDefinition = this.appendComplexDefinitions(arcd);
        }

        public __CenOpePaDiCCPerformTest__() {
            this("CenOpePaDiCCPerformTest", false, false);
            this.writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Uses writeOnlyInstance for the single list slot and then updates that definition, as the
         * capacity root does.
         */
        public void setRegList(RegList regList) throws InvalidResult {
            this.readFinalStructureForWrite(this.nInitialComplexDefinition + 0).writeOnlyInstance(regList);
            this.updateComplexStructure(complexDefinitions[this.nInitialComplexDefinition + 0]);
        }
    }
}
