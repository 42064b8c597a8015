package com.cydenex.ocen.shp.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * This class is intended to hold information needed by a server when processing some request.
 *
 * @hidden <b>Mnemonic</b> CenShpLDGetNumbers
 */
public interface ICenShpLDGetNumbersRequest extends Request, IValidable {


    /**
     * Returns the value of the {@code LD_flag} field.
     *
     * @return The {@code LD_flag} field
     * @throws InvalidRequest The field could not be read.
     */
    public String getLDFlag() throws InvalidRequest;


    /**
     * Request structure with the single field LD_flag, which every read takes at offset 0.
     */
    public static class __CenShpLDGetNumbers__ extends ExchangeStructure {


        private int initialSimpleDefinition;


        protected __CenShpLDGetNumbers__(String name, boolean repeatable, boolean mandatory) {
            super(name, mandatory, repeatable);
            ExchangeVariable[] simpleDefinitions = {
                new ExchangeVariable_String("LD_flag", "L-load D-discharge"), //indice 0 del array simpleDefinitions
            };
            // Even with one field, the value is addressed as base + 0 rather than as slot 0.
            this.initialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
        }


        public __CenShpLDGetNumbers__() {
            this("CenShpLDGetNumbers", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        public String getLDFlag() throws InvalidRequest {
            // The String cast matches the ExchangeVariable_String declared at offset 0.
            return (String) readFieldValue(simpleDefinitions[initialSimpleDefinition+0], false);
        }
    }



}
