/*
 * Describes the output of a monthly report as a set of rows. The root registers one Row
 * definition, and addRow and removeRow change the instances held under it. Each Row carries five
 * string levels, nivel0 to nivel4, an incident count as a Long, and hours, energy and two
 * possible-energy amounts as Doubles. A producer creates a Row, fills it with its setters and
 * passes it to addRow. Each setter writes its value into the definition at the offset plus its
 * position and then calls updateSimpleStructure on that same definition.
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

public interface ICenOpeInGeInfMensualResult extends Result, IValidable {

    /**
     * The interface exposes only adding and removing, and the rows themselves are built with the
     * Row class below.
     */
    public void addRow(Row row) throws InvalidResult;

    public void removeRow(int index) throws InvalidResult;

    public static class __CenOpeInGeInfMensual__ extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected __CenOpeInGeInfMensual__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            ExchangeStructure[] complexDefinitions = {new Row()};
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
        }

        public __CenOpeInGeInfMensual__() {
            this("CenOpeInGeInfMensual", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void addRow(Row row) throws InvalidResult {
            // Uses addInstance, which matches the row definition: Row's public constructor builds
            // it with its repeatable argument set to true.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(row);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }

        public void removeRow(int index) throws InvalidResult {
            // The index reaches removeInstance without being checked here, so behaviour for an
            // index outside the rows already added depends on removeInstance.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);
        }
    }

    public static class Row extends ExchangeStructure {

        private int nInitialSimpleDefinition;

        protected Row(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);
            // Positions in this array are the indexes the setters use. nivel0 to nivel4 are 0 to
            // 4, num is 5, hours is 6, energy is 7, and the two possible-energy amounts are 8 and
            // 9.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_String("nivel0", "Nivel0 del arbol jerarquico", true),
                new ExchangeVariable_String("nivel1", "Nivel1 del arbol jerarquico", true),
                new ExchangeVariable_String("nivel2", "Nivel2 del arbol jerarquico", true),
                new ExchangeVariable_String("nivel3", "Nivel3 del arbol jerarquico", true),
                new ExchangeVariable_String("nivel4", "Nivel4 del arbol jerarquico", true),
                new ExchangeVariable_Long("num", "Numero de incidencias", true),
                new ExchangeVariable_Double("hours", "Numero de horas", true),
                new ExchangeVariable_Double("energy", "cantidad energia", true),
                new ExchangeVariable_Double("energy_possible_month", "cantidad energia posible mensual por grupo", true),
                new ExchangeVariable_Double("energy_possible_year", "cantidad energia posible mensual por grupo", true)
            };
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }

        public Row() {
            // Passes true for both flags, unlike the root structure, which passes false for both.
            this("row", true, true);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public void setNivel0(String nivel0) throws InvalidResult {
            // The value is written first, and the update call then runs on the same definition.
            // Every setter below repeats this pair with its own index.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nivel0);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }

        public void setNivel1(String nivel1) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], nivel1);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }

        public void setNivel2(String nivel2) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], nivel2);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }

        public void setNivel3(String nivel3) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], nivel3);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }

        public void setNivel4(String nivel4) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 4], nivel4);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 4]);
        }

        public void setNum(Long num) throws InvalidResult {
            // num is the only Long among the values, matching its ExchangeVariable_Long
            // definition. Indexes 6 to 9 are ExchangeVariable_Double and take Double values.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 5], num);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 5]);
        }

        public void setHours(Double hours) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 6], hours);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 6]);
        }

        public void setEnergy(Double energy) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 7], energy);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 7]);
        }

        public void setEnergyPossibleMonth(Double energy_possible_month) throws InvalidResult {
            // Worked case: with an offset of 0 this writes simpleDefinitions[8],
            // energy_possible_month, and setEnergyPossibleYear writes index 9.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 8], energy_possible_month);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 8]);
        }

        public void setEnergyPossibleYear(Double energy_possible_year) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 9], energy_possible_year);
            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 9]);
        }
    }
}
