/*
 * Builds an outgoing result that carries a repeatable list of long "id_apunte" values and no
 * nested structures. __CenOpeRelaAltaApOUT__ implements the interface's add and remove calls,
 * holds the single field definition, and follows each value change with updateSimpleStructure.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenOpeRelaAltaApOUTResult
        extends Result, IValidable {

    /**
   Writes the field 'id_apunte' repeatable
  */

    public void addIdApunte(long id_apunte)
            throws InvalidResult;


    public void removeIdApunte(int nPosition)
            throws InvalidResult;


    /*

    Structure implementation

    */

    public class __CenOpeRelaAltaApOUT__
            extends ExchangeStructure {


        /*

    Structure attributes

    */

        private int nInitialSimpleDefinition;


        protected __CenOpeRelaAltaApOUT__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bMandatory, bRepeatable);


            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("id_apunte", "")};


            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


        }


        /**
         * Construct a new CenOpeRelaAltaApOUT <p/>
         */


        public __CenOpeRelaAltaApOUT__() {
            this("CenOpeRelaAltaApOUT", false, false);
            // This uses StructureArrangerNudeImpl, not the Impl2 variant, and the class extends
            // ExchangeStructure rather than ExchangeStructure3.
            writeArranger(new StructureArrangerNudeImpl(this));
        }


        /*

    Methods for simple structure writing

    */

        /**
         Writes the field 'id_apunte' which is mandatory and repeatable
         */

        public void addIdApunte(long id_apunte)
                throws InvalidResult {

            // This appends to the field's values instead of writing a single value, and nothing
            // here rejects a repeated id.
            appendFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new Long(id_apunte));

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }


        public void removeIdApunte(int nPosition)
                throws InvalidResult {

            // Removal is by position, not by value; nPosition goes to removeFieldValueObj without
            // any check here.
            removeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], nPosition);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }


    }


}
