/*
 * Builds the result for a balance request: a top "CenOpeBalance" structure holding one RegList,
 * which carries a validate number and a repeated list of Reg rows with 17 fields each. The caller
 * fills each Reg through its setters, adds the rows to a RegList with addReg, sets validate, and
 * then hands the list to setRegList. Every setter follows the same two steps: it writes the value
 * into the field or child structure, then calls updateField or updateComplexStructure on that same
 * definition. Field and child positions are the offsets returned when the constructors register
 * them, plus a fixed index.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

 public interface ICenOpeBalanceResult extends Result, IValidable
 {
    public void setRegList(RegList regList) throws InvalidResult;

    class
    __CenOpeBalance__
    extends ExchangeStructure
    {
        /**
         * Offset of the RegList definition registered in the constructor.
         */
        private int nInitialComplexDefinition;

        protected
        __CenOpeBalance__(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            // A RegList instance is registered here as the definition of the nested structure; the
            // real data arrives through setRegList.
            complexDefinitions[0] = new RegList();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public
        __CenOpeBalance__()
        {
            this("CenOpeBalance", false, false);
            // The arranger is installed only by the public constructor, after the definitions
            // exist.
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        /**
         * Writes regList as the single instance of the nested definition, then calls
         * updateComplexStructure on the definition at the same index so the structure reflects the
         * write.
         */
        public void setRegList(RegList regList) throws InvalidResult
        {
            ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            structure.writeOnlyInstance(regList);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    class RegList extends ExchangeStructure
    {
        private int nInitialField;
        private int nInitialComplexDefinition;

        protected
        RegList(String strName, boolean bRepeatable, boolean bMandatory)
        {
            super(strName, bMandatory, bRepeatable);

            // Registers the validate field first and the Reg child definition second; each gets
            // its own offset, so the two indexes are independent.
            ExchangeVariable[] fields = new ExchangeVariable[1];
            fields[0] = new ExchangeVariable_Long("validate", "", true);
            nInitialField = appendFields(fields);
            ExchangeStructure[] complexDefinitions = new ExchangeStructure[1];
            complexDefinitions[0] = new Reg();
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public
        RegList()
        {
            this("regList", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void
        setValidate(long
        validate) throws InvalidResult
        {
            // The long is boxed before it is written, then updateField is called on the same field
            // object.
            writeFieldValueObj(fields[nInitialField + 0], new Long(validate));
            updateField(fields[nInitialField + 0]);
        }

        public void
        addReg(Reg reg) throws InvalidResult
        {
            // Appends reg to the repeated Reg list; rows keep the order in which they are added.
            ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            structure.addInstance(reg);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void
        removeReg(int n) throws InvalidResult
        {
            ExchangeStructure structure = readFinalStructureForWrite(nInitialComplexDefinition + 0);
            // Removes the Reg at index n; later rows shift down, so indexes taken before the call
            // can become stale.
            structure.removeInstance(n);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        /**
         * One row of the balance result, with 17 fields.
         */
        public static class
        Reg
        extends ExchangeStructure
        {
            private int nInitialField;

            protected
            Reg(String strName, boolean bRepeatable, boolean bMandatory)
            {
                super(strName, bMandatory, bRepeatable);

                // Setter k writes fields[nInitialField + k], so the array order here is the
                // contract: adding a field means appending it and its setter at the next index.
                // Only id_section, section_name, order and measure_name pass the extra true
                // argument.
                ExchangeVariable[] fields = new ExchangeVariable[17];
                fields[0] = new ExchangeVariable_Long("id_section", "", true);
                fields[1] = new ExchangeVariable_String("section_name", "", true);
                fields[2] = new ExchangeVariable_Long("id_section_father", "");
                fields[3] = new ExchangeVariable_Long("order", "", true);
                fields[4] = new ExchangeVariable_String("measure_name", "", true);
                fields[5] = new ExchangeVariable_String("measure_real_value", "");
                fields[6] = new ExchangeVariable_Long("cod_measure_real", "");
                fields[7] = new ExchangeVariable_Long("cod_measure_manual", "");
                fields[8] = new ExchangeVariable_String("last_balance_value", "");
                fields[9] = new ExchangeVariable_Long("used_last", "");
                fields[10] = new ExchangeVariable_String("measure_mask", "");
                fields[11] = new ExchangeVariable_Long("number_precision", "");
                fields[12] = new ExchangeVariable_Long("id_balance_input_measure", "");
                fields[13] = new ExchangeVariable_Long("order_section", "");
                fields[14] = new ExchangeVariable_String("cod_tipo_valor", "");
                fields[15] = new ExchangeVariable_Long("cod_valor_enum_real", "");
                fields[16] = new ExchangeVariable_Long("cod_valor_enum_manual", "");
                nInitialField = appendFields(fields);
            }

            public
            Reg()
            {
                // Unlike RegList and the top structure, a Reg is built with both flags true,
                // because it is the repeated element of the list.
                this("reg",true,true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }

            public void
            setIdSection(long
            id_section) throws InvalidResult
            {
                // Index 0, id_section; the primitive is boxed to Long before being written.
                writeFieldValueObj(fields[nInitialField + 0], new Long(id_section));
                updateField(fields[nInitialField + 0]);
            }

            public void
            setSectionName(String
            section_name) throws InvalidResult
            {
                // Index 1, section_name; strings are written as given, with no boxing.
                writeFieldValueObj(fields[nInitialField + 1], section_name);
                updateField(fields[nInitialField + 1]);
            }

            public void
            setIdSectionFather(long
           id_section_father) throws InvalidResult
            {
                // Index 2, id_section_father, one of the fields built without the extra argument.
                writeFieldValueObj(fields[nInitialField + 2], new Long(id_section_father));
                updateField(fields[nInitialField + 2]);
            }

            public void
            setOrder(long
            order) throws InvalidResult
            {
                // Index 3, order.
                writeFieldValueObj(fields[nInitialField + 3], new Long(order));
                updateField(fields[nInitialField + 3]);
            }

            public void
            setMeasureName(String
            measure_name) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 4], measure_name);
                updateField(fields[nInitialField + 4]);
            }

            public void
            setMeasureRealValue(String
             measure_real_value) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 5], measure_real_value);
                updateField(fields[nInitialField + 5]);
            }

            public void
            setCodMeasureReal(long
            cod_measure_real) throws InvalidResult
            {
                // Index 6, cod_measure_real; index 7 holds the manual code beside it.
                writeFieldValueObj(fields[nInitialField + 6], new Long(cod_measure_real));
                updateField(fields[nInitialField + 6]);
            }

            public void
            setCodMeasureManual(long
            cod_measure_manual) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 7], new Long(cod_measure_manual));
                updateField(fields[nInitialField + 7]);
            }

            public void
            setLastBalanceValue(String
            last_balance_value) throws InvalidResult
            {
                // Index 8, last_balance_value, stored as a String like the real value at index 5.
                writeFieldValueObj(fields[nInitialField + 8], last_balance_value);
                updateField(fields[nInitialField + 8]);
            }

            public void
            setUsedLast(long
            used_last) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 9], new Long(used_last));
                updateField(fields[nInitialField + 9]);
            }

            public void
            setMeasureMask(String
            measure_mask) throws InvalidResult
            {
                // Index 10, measure_mask.
                writeFieldValueObj(fields[nInitialField + 10], measure_mask);
                updateField(fields[nInitialField + 10]);
            }

            public void
            setNumberPrecision(long
            number_precision) throws InvalidResult
            {
                // Index 11, number_precision, stored as a long.
                writeFieldValueObj(fields[nInitialField + 11], new Long(number_precision));
                updateField(fields[nInitialField + 11]);
            }

            public void
            setIdBalanceInputMeasure(long
            id_balance_input_measure) throws InvalidResult
            {
                // Index 12, id_balance_input_measure.
                writeFieldValueObj(fields[nInitialField + 12], new Long(id_balance_input_measure));
                updateField(fields[nInitialField + 12]);
            }

            public void
            setOrderSection(long
            order_section) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 13], new Long(order_section));
                updateField(fields[nInitialField + 13]);
            }

            public void
            setCodTipoValor(String
            cod_tipo_valor) throws InvalidResult
            {
                // Index 14, cod_tipo_valor, the last String field.
                writeFieldValueObj(fields[nInitialField + 14], cod_tipo_valor);
                updateField(fields[nInitialField + 14]);
            }

            public void
            setCodValorEnumReal(long
            cod_valor_enum_real) throws InvalidResult
            {
                writeFieldValueObj(fields[nInitialField + 15], new Long(cod_valor_enum_real));
                updateField(fields[nInitialField + 15]);
            }

            public void
            setCodValorEnumManual(long
            cod_valor_enum_manual) throws InvalidResult
            {
                // Index 16, the final field; it must stay in step with the array size of 17 in the
                // constructor.
                writeFieldValueObj(fields[nInitialField + 16], new Long(cod_valor_enum_manual));
                updateField(fields[nInitialField + 16]);
            }
        }
    }
}
