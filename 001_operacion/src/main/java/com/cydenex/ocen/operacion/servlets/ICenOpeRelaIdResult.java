/*
 * Builds a result that carries an optional error text and a repeatable list of CenOpeRelaId
 * entries, each holding one id. The root registers the error field as its simple definition and a
 * CenOpeRelaId template as its complex definition. Callers fill entries with setId and attach or
 * detach them through addCenOpeRelaId and removeCenOpeRelaId. These structures extend
 * ExchangeStructure3, register the entry's field with appendFields and use the
 * StructureArrangerNudeImpl2 arranger.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeRelaIdResult extends isf.servlets.Result,
    isf.servlets.IValidable {

    void addCenOpeRelaId(CenOpeRelaId v) throws isf.servlets.InvalidResult;

    void removeCenOpeRelaId(int i) throws isf.servlets.InvalidResult;

    void setError(String v) throws isf.servlets.InvalidResult;

    public class CenOpeRelaId extends isf.servlets.ExchangeStructure3 {

        private int nInitialField;

        protected CenOpeRelaId (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeVariable[] fields = {
                new isf.servlets.ExchangeVariable_Long("id","", true)
            };

            this.nInitialField = appendFields (fields);
        }
        public CenOpeRelaId () {
            // The entry and the root both use the name CenOpeRelaId; the entry is repeatable and
            // not mandatory, while the root is neither.
            this ("CenOpeRelaId", true, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * The value is boxed to Long and written first, then updateField is called on the same
         * field definition.
         */
        public void setId(long v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(fields [nInitialField +0], new Long (v));
            updateField (fields [nInitialField + 0]);
        }
    }

    static class __CenOpeRelaId__ extends isf.servlets.ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        private int nInitialComplexDefinition;

        protected __CenOpeRelaId__ (String strName, boolean bRepeatable, boolean bMandatory) {
            super (strName, bRepeatable, bMandatory);
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
                new isf.servlets.ExchangeVariable_String("error","")
            };

            this.nInitialSimpleDefinition = appendSimpleDefinitions (simpleDefinitions);
            // Simple definitions are appended before complex ones. Each append returns its own
            // base index, kept in a separate field, so error and the entry list are addressed
            // independently.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
                new CenOpeRelaId()
            };

            this.nInitialComplexDefinition = appendComplexDefinitions (complexDefinitions);
        }
    
        public __CenOpeRelaId__ () {
            this ("CenOpeRelaId", false, false);
            writeArranger (new isf.servlets.StructureArrangerNudeImpl2(this));
        }

        /**
         * SESSION is per instance, so each instance keeps its own value. writeSession replaces it
         * for that instance only.
         */
        isf.servlets.Session SESSION = // propia de la sesion
            new isf.servlets.Session() {
                protected isf.servlets.Session initialValue() {
                    return new isf.servlets.Session();
                }
            };

        void writeSession(isf.servlets.Session v) { SESSION = v; }

        isf.servlets.Session readSession() { return SESSION; }

        public void addCenOpeRelaId(CenOpeRelaId v) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).addInstance (v);
            updateComplexStructure (complexDefinitions [nInitialComplexDefinition +0]);
        } 

        /**
         * i indexes the entries added so far. As with adding, removal goes through the writable
         * view and is followed by updateComplexStructure.
         */
        public void removeCenOpeRelaId(int i) throws isf.servlets.InvalidResult {
            readFinalStructureForWrite(nInitialComplexDefinition+0).removeInstance  (i);
            updateComplexStructure (complexDefinitions [nInitialComplexDefinition +0]);
        }
        public void setError(String v) throws isf.servlets.InvalidResult {
            writeFieldValueObj(simpleDefinitions [nInitialSimpleDefinition +0], v);
            updateSimpleStructure (simpleDefinitions [nInitialSimpleDefinition + 0]);
        }
    }
}
