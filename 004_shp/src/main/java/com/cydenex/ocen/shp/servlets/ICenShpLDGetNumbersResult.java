package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information to communicate to one of the clients of some service.
 *
 * @hidden <b>Mnemonic</b> CenShpLDGetNumbers
 */
public interface ICenShpLDGetNumbersResult extends Result, IValidable {


    /**
     * Sets the value of the {@code Cargo_Code} field.
     *
     * @param Cargo_Code New value for the {@code Cargo_Code} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setCargoCode(String Cargo_Code) throws InvalidResult;


    /**
     * Sets the value of the {@code Load_Code} field.
     *
     * @param Load_Code New value for the {@code Load_Code} field
     * @throws InvalidResult The field descriptor does not allow that value.
     */
    public void setLoadCode(String Load_Code) throws InvalidResult;


    /**
     * Result structure for CenShpLDGetNumbers, with two String fields: Cargo_Code at offset 0 and
     * Load_Code at offset 1.
     */
    public static class __CenShpLDGetNumbers__ extends ExchangeStructure {


        private int initialSimpleDefinition;


        protected __CenShpLDGetNumbers__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            // Both entries are strings, so swapping them would not break a cast. It would instead
            // swap the cargo and load codes in the output without any error.
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_String("Cargo_Code", "Numero de Cargo"), //indice 0 del array simpleDefinitions
                new ExchangeVariable_String("Load_Code", "Numero de Carga"), //indice 1 del array simpleDefinitions
            };
            // For example, with a base of 4, Load_Code is written to simpleDefinitions[5].
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpLDGetNumbers__() {
            this("CenShpLDGetNumbers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public void setCargoCode(String Cargo_Code) throws InvalidResult {
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+0], Cargo_Code);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+0]);
        }


        public void setLoadCode(String Load_Code) throws InvalidResult {
            // Offset 1 appears in both calls and must stay the same in each.
            writeFieldValueObj(simpleDefinitions[initialSimpleDefinition+1], Load_Code);
            updateSimpleStructure(simpleDefinitions[initialSimpleDefinition+1]);
        }
    }



}
