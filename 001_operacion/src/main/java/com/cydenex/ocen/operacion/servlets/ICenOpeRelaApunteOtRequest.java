/*
 * Reads an incoming request with at most one "Apunte" that carries an accion code, its record key,
 * its optimist_lock value, and the id and number of an ot. __CenOpeRelaApunteOt__ registers the
 * single Apunte definition and reads it at position 0. Apunte exposes each field as a Long that
 * may be null, with a matching exists check. Unlike the AltaApIN request, nothing here reads the
 * session or converts dates.
 */
package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeStructure3;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl2;

public interface ICenOpeRelaApunteOtRequest
        extends Request, IValidable {

    /**
   Reads the field 'Apunte' which is optional
 */

    public Apunte getApunte()
            throws InvalidRequest;


    public boolean existsApunte();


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


            // This is the base index for the single complex definition; getApunte adds 0 to it.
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

    Methods for complex structure reading

    */

        /**
         Reads the children structure 'apunte' Apunte and which is optional
         */

        public Apunte getApunte()
                throws InvalidRequest {

            // Only the instance at position 0 is read, since the Apunte is declared
            // non-repeatable; no further instance is reached here.
            return ((Apunte) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0));
        }


        /**
         * InvalidRequest is mapped to false, so a request without a readable Apunte gives false
         * instead of an exception.
         */
        public boolean existsApunte() {
            try {
                return getApunte() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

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


            // The offsets used below follow this order: id_rela_apuntes 0, optimist_lock 1, accion
            // 2, id_ot 3, num_ot 4. The first three carry a third argument true and are the ones
            // documented as optional. The description of accion gives 1 to associate and 0 to
            // dissociate. The result-side Apunte has no accion entry, so its id_ot and num_ot sit
            // one offset lower.
            ExchangeVariable[] simpleDefinitions = new ExchangeVariable[]{new ExchangeVariable_Long("id_rela_apuntes", "primary key del registro en tabla de bd", true), new ExchangeVariable_Long("optimist_lock", "optimist_lock del registro en bd", true), new ExchangeVariable_Long("accion", "1 asociar 0 desasociar", true), new ExchangeVariable_Long("id_ot", "primary key del registro en ots"), new ExchangeVariable_Long("num_ot", "numero de la ot")};


            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);


        }


        /**
         Construct a new Apunte
         */


        public Apunte() {
            // Named "Apunte" with a capital A and neither repeatable nor mandatory, unlike the
            // repeatable "apunte" of the AltaApIN request.
            this("Apunte", false, false);
            writeArranger(new StructureArrangerNudeImpl2(this));
        }


        /*
    Methods for simple structure reading
    */

        /**
         Reads the field 'id_rela_apuntes' which is optional
         */

        public Long getIdRelaApuntes()
                throws InvalidRequest {

            // The getters return the boxed Long without unboxing, so a caller may get null and
            // should test for null or use the matching exists method before using the value.
            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }


        public boolean existsIdRelaApuntes() {
            try {
                return getIdRelaApuntes() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'optimist_lock' which is optional
         */

        public Long getOptimistLock()
                throws InvalidRequest {

            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }


        public boolean existsOptimistLock() {
            try {
                return getOptimistLock() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'accion' which is optional
         */

        public Long getAccion()
                throws InvalidRequest {

            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }


        /**
         * This checks only that a value is present; it does not test whether the value is 1 or 0.
         */
        public boolean existsAccion() {
            try {
                return getAccion() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'id_ot' which is mandatory
         */

        public Long getIdOt()
                throws InvalidRequest {

            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 3], false);
        }


        public boolean existsIdOt() {
            try {
                return getIdOt() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


        /**
         Reads the field 'num_ot' which is mandatory
         */

        public Long getNumOt()
                throws InvalidRequest {

            return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 4], false);
        }


        public boolean existsNumOt() {
            try {
                return getNumOt() != null;
            }
            catch (InvalidRequest ir) {
                return false;
            }

        }


    }


}
