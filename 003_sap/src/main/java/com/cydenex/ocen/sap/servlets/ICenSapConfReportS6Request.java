/*
 * Describes the fields of a request message and reads them back as typed values. The interface
 * lists the getters a request offers, and __CenSapConfReportS6__ builds the matching layout: three
 * simple variables plus two nested structures, CharacteristicAdded and CharacteristicDeletes. Each
 * nested structure holds a list of Characteristics entries with a code and a type. Every
 * constructor registers its definitions with the base class and keeps the returned start index,
 * and every getter adds a fixed offset to that index. The getters therefore depend on the order in
 * which the definitions are declared.
 */
package com.cydenex.ocen.sap.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.ExchangeVariable_String;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

public interface ICenSapConfReportS6Request extends Request, IValidable {

    CharacteristicAdded getCharacteristicAdded() throws InvalidRequest;

    CharacteristicDeletes getCharacteristicDeletes() throws InvalidRequest;
    Long getIdSecuencialElementos() throws InvalidRequest;
    
    String getCodTipoInforme() throws InvalidRequest;
    
    Long getOptimistLock() throws InvalidRequest;

    /**
     * Root structure named CenSapConfReportS6. Its public getters have the same names and
     * signatures as the interface methods above, though the class itself extends ExchangeStructure
     * only.
     */
    public static class __CenSapConfReportS6__ extends ExchangeStructure {

        /**
         * Start index of this class's three simple variables in the inherited simpleDefinitions
         * array, set by the constructor; the getters add 0, 1 or 2 to it.
         */
        private int nInitialSimpleDefinition;

        /**
         * Start index of the two nested structures among the complex definitions: +0 is
         * CharacteristicAdded and +1 is CharacteristicDeletes.
         */
        private int nInitialComplexDefinition;

        protected __CenSapConfReportS6__(String strName, boolean bRepeatable, boolean bMandatory) {

            // The flags reach the base constructor in the order mandatory, repeatable, the reverse
            // of this constructor's own parameter order.
            super(strName, bMandatory, bRepeatable);

            // The order of this array fixes each variable's offset: id_secuencial_elementos +0,
            // cod_tipo_informe +1, optimist_lock +2. The third entry passes no boolean flag,
            // unlike the first two.
            ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
                new ExchangeVariable_Long("id_secuencial_elementos", "Identificador de la planta", true),
            	new ExchangeVariable_String("cod_tipo_informe", "Codigo del tipo de informe", true),
            	new ExchangeVariable_Long("optimist_lock", "Optimist Lock de la tabla CENSAP_CONF_S6"),
            };

            // Keeps the index returned by appendSimpleDefinitions; reordering or inserting entries
            // in the array above shifts the field every getter reads.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new CharacteristicAdded(),
                new CharacteristicDeletes()
            };

            // Same pattern for the nested structures; swapping the two entries above would make
            // each cast in the getters below fail at run time.
            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        } 

        public __CenSapConfReportS6__() {
            // writeArranger runs only after this() has appended all definitions, since Java
            // requires the this() call to come first.
            this("CenSapConfReportS6", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public CharacteristicAdded getCharacteristicAdded() throws InvalidRequest {
        	// Takes instance 0 only; the cast relies on slot +0 holding the CharacteristicAdded
        	// created in the constructor.
        	return (CharacteristicAdded) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(0);
        }
        
        public CharacteristicDeletes getCharacteristicDeletes() throws InvalidRequest {
        	return (CharacteristicDeletes) readFinalStructureForRead(nInitialComplexDefinition + 1).readInstance(0);
        }

        public Long getIdSecuencialElementos() throws InvalidRequest {
        	// simpleDefinitions here is the inherited field, not the constructor's local array of
        	// the same name, which is out of scope in this method; each getter in this class
        	// passes false to readFieldValue.
        	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
        }
        
        public String getCodTipoInforme() throws InvalidRequest {
        	return (String) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
        }
        
        public Long getOptimistLock() throws InvalidRequest {
        	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 2], false);
        }
    }
    
    /**
     * Member classes of an interface are implicitly public and static, so this needs no outer
     * instance even though static is not written.
     */
    public class CharacteristicAdded extends ExchangeStructure {

        /**
         * Index of the single nested Characteristics list among the complex definitions.
         */
        private int nInitialComplexDefinition;

        protected CharacteristicAdded(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bMandatory, bRepeatable);

            final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Characteristics()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        } 

        public CharacteristicAdded() {
            this("characteristic_added", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getCharacteristicsCount () throws InvalidRequest {
        	// Counts the Characteristics instances present; it pairs with getCharacteristics, so
        	// with a count of 3 instances 0, 1 and 2 are read in turn.
        	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        
        public Characteristics getCharacteristics (int nIdx) throws InvalidRequest {
        	return (Characteristics) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIdx);
        }

        /**
         * Each entry of the list. This type is distinct from
         * CharacteristicDeletes.Characteristics, although both declare the same two Long fields.
         */
        public static class Characteristics extends ExchangeStructure {

            private int nInitialSimpleDefinition;

            protected Characteristics(String strName, boolean bRepeatable, boolean bMandatory) {

                super(strName, bMandatory, bRepeatable);

                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
                    new ExchangeVariable_Long("characteristic_code", "Codigo de la carcacteristica"),
                    new ExchangeVariable_Long("type", "Tipo de la carcateristica")
                };

                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            } 

            public Characteristics() {
                // Both flags are true, so the swapped order in the super call makes no difference
                // here.
                this("characteristics", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            
            public Long getCharacteristicCode() throws InvalidRequest {
            	// Offsets follow the array order: characteristic_code +0, type +1.
            	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            
            public Long getType() throws InvalidRequest {
            	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
        }
    }
    
    /**
     * Same layout as CharacteristicAdded under the name characteristic_deletes, with its own
     * nested Characteristics type; the root getter at slot +1 casts to this class.
     */
    public class CharacteristicDeletes extends ExchangeStructure {

        private int nInitialComplexDefinition;

        protected CharacteristicDeletes(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bMandatory, bRepeatable);

            final ExchangeStructure[] complexDefinitions = new ExchangeStructure[] {
                new Characteristics()
            };

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);

        } 

        public CharacteristicDeletes() {
            this("characteristic_deletes", false, false);
            writeArranger(new StructureArrangerNudeImpl(this));
        }

        public int getCharacteristicsCount () throws InvalidRequest {
        	return readFinalStructureForRead(nInitialComplexDefinition + 0).readInstanceCount();
        }
        
        public Characteristics getCharacteristics (int nIdx) throws InvalidRequest {
        	// The cast is to CharacteristicDeletes.Characteristics, the nested type of this class,
        	// not the one declared in CharacteristicAdded.
        	return (Characteristics) readFinalStructureForRead(nInitialComplexDefinition + 0).readInstance(nIdx);
        }

        public static class Characteristics extends ExchangeStructure {

            private int nInitialSimpleDefinition;

            protected Characteristics(String strName, boolean bRepeatable, boolean bMandatory) {

                super(strName, bMandatory, bRepeatable);

                ExchangeVariable simpleDefinitions[] = new ExchangeVariable[] {
                    new ExchangeVariable_Long("characteristic_code", "Codigo de la carcacteristica"),
                    new ExchangeVariable_Long("type", "Tipo de la carcateristica")
                };

                nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);

            } 

            public Characteristics() {
                this("characteristics", true, true);
                writeArranger(new StructureArrangerNudeImpl(this));
            }
            
            public Long getCharacteristicCode() throws InvalidRequest {
            	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 0], false);
            }
            
            public Long getType() throws InvalidRequest {
            	return (Long) readFieldValue(simpleDefinitions[nInitialSimpleDefinition + 1], false);
            }
        }
    }
}
