/*
 * Builds the result of the bulk operation as a single, optional structure with three scalar
 * fields: the total count, the count handled, and a text listing the entries not handled. The
 * caller fills these through setters. Each setter writes its value into the field at a fixed
 * offset and then calls updateSimpleStructure for that same definition. The offsets come from the
 * order of the array registered in the constructor.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIndispCaractMasivaResult extends isf.servlets.Result
																			,isf.servlets.IValidable  {
    void setNumTotalIndisp(long myNumTotalIndisp) throws isf.servlets.InvalidResult;

    void setNumTratadas(long myNumTratadas) throws isf.servlets.InvalidResult;

    void setCodIndispKO(String myCodIndispKO) throws isf.servlets.InvalidResult;

    public static class __CenOpeIndispCaractMasiva__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset that appendSimpleDefinitions returns. The setters add 0, 1 and 2, matching the
         * order of the array below.
         */
        private int nInitialSimpleDefinition;
        /**
         * La sesion de la estructura.
         */
        isf.servlets.Session SESSION = (isf.servlets.Session)new isf.servlets.Session() {

            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };

        protected __CenOpeIndispCaractMasiva__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            // Reordering these entries would make each setter write into a different field, for
            // example setNumTratadas (+1) into "codIndispKO".
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("numTotalIndisp", "Numero total de indisponibilidades"),
				new isf.servlets.ExchangeVariable_Long("numTratadas", "Numero de indisponibilidades tratadas"),
                new isf.servlets.ExchangeVariable_String("codIndispKO", "Lista de indisponibilidades no tratadas")};

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

        public __CenOpeIndispCaractMasiva__() {

            this("CenOpeIndispCaractMasiva", false, false);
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

        public void setNumTotalIndisp(long myNumTotalIndisp)  throws isf.servlets.InvalidResult {

            // The primitive long is boxed before the write, so this setter never passes null.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 0], new java.lang.Long(myNumTotalIndisp));
            // Follows the write for the same definition; all three setters keep this
            // write-then-update order.
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0]);
		}

        public void setNumTratadas(long myNumTratadas)  throws isf.servlets.InvalidResult {

            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 1], new java.lang.Long(myNumTratadas));
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1]);
		}

        public void setCodIndispKO(String myCodIndispKO)  throws isf.servlets.InvalidResult {

            // No null or empty check is made here; the String goes straight to writeFieldValueObj.
            writeFieldValueObj(simpleDefinitions[nInitialSimpleDefinition + 2], myCodIndispKO);
            updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2]);
		}
	}
}
