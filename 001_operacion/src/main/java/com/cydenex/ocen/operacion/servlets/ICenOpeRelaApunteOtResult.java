/*
 * Builds an outgoing result holding at most one "Apunte" with four long fields: its record key,
 * its optimist_lock value, and the id and number of the ot. __CenOpeRelaApunteOt__ stores the
 * Apunte through setApunte, and each Apunte setter writes one field by offset and then calls
 * updateSimpleStructure for that field. These nested types share their names with those of
 * ICenOpeRelaApunteOtRequest but are distinct classes. A request Apunte therefore cannot be passed
 * to setApunte; its values must be copied field by field into a new result Apunte.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaApunteOtResult
        extends Result, IValidable {

    /**
   Writes the field 'Apunte' which is optional
  */

    public void setApunte(Apunte newApunte)
            throws InvalidResult;


    /*

    Structure implementation

    */

    public class __CenOpeRelaApunteOt__
            extends ExchangeStructure3 {


        /*

    Structure attributes

    */

        private int nInitialComplexDefinition;


        protected __CenOpeRelaApunteOt__(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            ExchangeStructure[] complexDefinitions = new ExchangeStructure[]{new Apunte()};


            // This is the base index for the one Apunte definition; setApunte adds 0 to it.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);


        }


        /**
         * Construct a new CenOpeRelaApunteOt <p/>
         */


        public __CenOpeRelaApunteOt__() {
            this("CenOpeRelaApunteOt", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*

    Methods for complex structure writing

    */


        /**
         Writes the children structure 'apunte' Apunte and which is optional
         */

        public void setApunte(Apunte myApunte)
                throws InvalidResult {

            // The given Apunte is written as the child instance, and then updateComplexStructure
            // is called with the same definition. Both steps use offset 0, which must stay in step
            // with the array built in the constructor.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).writeOnlyInstance(myApunte);

            updateComplexStructure(complexDefinitions[nInitialComplexDefinition + 0]);

        }


    }

    public class Apunte
            extends ExchangeStructure3 {

        /*
    Structure attributes
     */

        private int nInitialSimpleDefinition;


        /**
         Constructor
         */

        protected Apunte(String strName, boolean bRepeatable, boolean bMandatory) {
            super(strName, bRepeatable, bMandatory);


            // There are four entries, at offsets 0 to 3. With no accion entry, id_ot is at 2 and
            // num_ot at 3 here, one lower than in the request Apunte, so offsets cannot be copied
            // between the two classes.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("id_rela_apuntes", "primary key del registro en tabla de bd", true), new ExchangeVariable_Long("optimist_lock", "optimist_lock del registro en bd", true), new ExchangeVariable_Long("id_ot", "primary key del registro en ots"), new ExchangeVariable_Long("num_ot", "numero de la ot")};


            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


        }


        /**
         Construct a new Apunte
         */


        public Apunte() {
            this("Apunte", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*

    Methods for simple structure writing

    */

        /**
         Writes the field 'id_rela_apuntes' which is optional
         */

        public void setIdRelaApuntes(Long id_rela_apuntes)
                throws InvalidResult {

            // The setters take a boxed Long, so null can be passed straight to writeFieldValueObj;
            // how a null is handled is left to that method.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], id_rela_apuntes);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 0]);
        }


        /**
         Writes the field 'optimist_lock' which is optional
         */

        public void setOptimistLock(Long optimist_lock)
                throws InvalidResult {

            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], optimist_lock);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 1]);
        }


        /**
         Writes the field 'id_ot' which is mandatory
         */

        public void setIdOt(Long id_ot)
                throws InvalidResult {

            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], id_ot);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 2]);
        }


        /**
         Writes the field 'num_ot' which is mandatory
         */

        public void setNumOt(Long num_ot)
                throws InvalidResult {

            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 3], num_ot);

            updateSimpleStructure(simpleDefinitions[nInitialSimpleDefinition + 3]);
        }


    }


}
