/*
 * Builds the outbound result as a list of records that carry only their id_indisp key. The outer
 * structure registers one repeatable, optional "indisp" child, and addIndisp and removeIndisp
 * change its instances. Each Indisp exposes a single setter for its key. Every change, to the list
 * or to a field, is followed by an update call on the definition that changed.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIndispCaracterizacionOUTResult extends isf.servlets.Result
																			,isf.servlets.IValidable  {
    void addIndisp(com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionOUTResult.Indisp myIndisp) throws isf.servlets.InvalidResult;

    void removeIndisp(int index) throws isf.servlets.InvalidResult;

    public static class __CenOpeIndispCaracterizacionOUT__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset of the "indisp" child. Both addIndisp and removeIndisp use offset + 0.
         */
        private int nInitialComplexDefinition;
        /**
         * La sesion de la estructura.
         */
        isf.servlets.Session SESSION = (isf.servlets.Session)new isf.servlets.Session() {

            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };

        protected __CenOpeIndispCaracterizacionOUT__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Indisp()};

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

        public __CenOpeIndispCaracterizacionOUT__() {

            this("CenOpeIndispCaracterizacionOUT", false, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        /**
         * SESSION is per instance, so this replaces the session for this instance only.
         */
        void writeSession(isf.servlets.Session session) {
            SESSION = session;
		}

        isf.servlets.Session readSession() {
            return SESSION;
		}

        public void addIndisp(com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaracterizacionOUTResult.Indisp myIndisp)  throws isf.servlets.InvalidResult {

            // Fetches the child list for writing, then appends the given instance. The parameter
            // type is this interface's own Indisp, not the Indisp classes nested in the request
            // interfaces.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).addInstance(myIndisp);
            // Uses the inherited complexDefinitions at the same offset as the write, so the update
            // targets the list just changed.
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
		}

        public void removeIndisp(int index)  throws isf.servlets.InvalidResult {

            // The index goes to removeInstance with no range check here.
            readFinalStructureForWrite(nInitialComplexDefinition + 0).removeInstance(index);
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0]);
		}
	}

    public static class Indisp extends isf.servlets.ExchangeStructure3 {

        private int nInitialSimpleDefinition;

        protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("id_indisp", "id of indisp", true)};

            // The only field sits at offset + 0, which setIdIndisp writes.
            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

        public Indisp() {

            // Repeatable and optional, so a result may hold any number of entries, including none.
            this("indisp", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        public void setIdIndisp(java.lang.Long myIdIndisp)  throws isf.servlets.InvalidResult {

            // Writes the Long as given; this setter does no null check.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], myIdIndisp);
            // Follows the write, the same order used by the other setters.
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
		}
	}
}
