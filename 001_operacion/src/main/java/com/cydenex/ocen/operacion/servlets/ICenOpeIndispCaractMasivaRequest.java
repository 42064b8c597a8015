/*
 * Reads the inbound request for a bulk operation over a list of Indisp records through typed
 * accessors. The outer structure registers one repeatable, optional Indisp child and exposes how
 * many entries it has and each entry by index. Each Indisp registers nine scalar fields and reads
 * them back by fixed position. Both layers build their layout in their constructors, and every
 * accessor depends on the offsets recorded there. Every exists method turns an InvalidRequest into
 * false.
 */
package com.cydenex.ocen.operacion.servlets;

public interface ICenOpeIndispCaractMasivaRequest extends isf.servlets.Request
																			,isf.servlets.IValidable  {
    int getIndispCount() throws isf.servlets.InvalidRequest;

    com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaRequest.Indisp getIndisp(int index) throws isf.servlets.InvalidRequest;

    boolean existsIndisp();

    public static class __CenOpeIndispCaractMasiva__ extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset that appendComplexDefinitions returns for the Indisp child. getIndispCount and
         * getIndisp add 0 to it, so Indisp must stay the first entry of the complexDefinitions
         * array below.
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

        /**
         * Only registers the child definition and installs no arranger. A subclass that calls this
         * constructor directly gets no arranger from here.
         */
        protected __CenOpeIndispCaractMasiva__(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            // The order of this array fixes the offsets: Indisp sits at nInitialComplexDefinition
            // + 0.
            isf.servlets.ExchangeStructure[] complexDefinitions = {
				new Indisp()};

            nInitialComplexDefinition = appendComplexDefinitions(complexDefinitions);
		}

        public __CenOpeIndispCaractMasiva__() {

            // The top-level structure is neither repeatable nor mandatory.
            this("CenOpeIndispCaractMasiva", false, false);
            // The arranger is installed only after this(...) has appended the Indisp definition.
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

        public int getIndispCount() throws isf.servlets.InvalidRequest {
			// The count comes from the child at offset 0, so it counts Indisp entries only.
			return readFinalStructureForRead( nInitialComplexDefinition + 0).readInstanceCount();
		}

        public com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaRequest.Indisp getIndisp(int index) throws isf.servlets.InvalidRequest {
			// The cast targets this interface's Indisp, which matches the instance registered in
			// the constructor. The index goes to readInstance with no range check here.
			return (com.cydenex.ocen.operacion.servlets.ICenOpeIndispCaractMasivaRequest.Indisp)readFinalStructureForRead( nInitialComplexDefinition + 0).readInstance(index);
		}

        public boolean existsIndisp() {

            // An InvalidRequest is treated the same as an empty list, so false does not tell a
            // missing list from an invalid one.
            try {
                return getIndispCount() > 0;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
	}

    public static class Indisp extends isf.servlets.ExchangeStructure3 {

        /**
         * Offset of the first of the nine fields. Each getter adds its field's position in the
         * array below: for example, getCausa reads offset + 5, which is "causa".
         */
        private int nInitialSimpleDefinition;

        protected Indisp(String strName, boolean bRepeatable, boolean bMandatory) {

            super(strName, bRepeatable, bMandatory);

            // The getters depend on this order. Inserting or moving an entry shifts every later
            // offset, so getTipo (+6) and getSubtipo (+7) would read the wrong fields.
            isf.servlets.ExchangeVariable[] simpleDefinitions = {
				new isf.servlets.ExchangeVariable_Long("idIndisponibilidad", "Key del registro en la tabla de bd", true),
				new isf.servlets.ExchangeVariable_String("nombre", "Nombre del campo"),
				new isf.servlets.ExchangeVariable_Long("IAE", "1 o 0"),
				new isf.servlets.ExchangeVariable_Long("DOCE", "1 o 0"),
				new isf.servlets.ExchangeVariable_Long("validada", "1 o 0"),
				new isf.servlets.ExchangeVariable_String("causa", "Causa de la indisponibilidades"),
				new isf.servlets.ExchangeVariable_String("tipo", "Tipo de indisponibilidades"),
                new isf.servlets.ExchangeVariable_String("subtipo", "Subtipo de indisponibilidades"),
				new isf.servlets.ExchangeVariable_Long("optimistLock", "Optimist Lock del registro en bd", true)};

            nInitialSimpleDefinition = appendSimpleDefinitions(simpleDefinitions);
		}

        public Indisp() {

            // Each entry is repeatable and optional, which is why the outer structure exposes a
            // count and an index rather than a single value.
            this("Indisp", true, false);
            writeArranger(new isf.servlets.StructureArrangerNudeImpl2(this));
		}

        public java.lang.Long getIdIndisponibilidad() throws isf.servlets.InvalidRequest {
			// Reads through the inherited simpleDefinitions array, not the constructor's local
			// array of the same name. The exists methods treat a null result as an absent field.
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 0], false);
		}

        public boolean existsIdIndisponibilidad() {

            try {
                // A null value and an InvalidRequest both yield false.
                return getIdIndisponibilidad() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.String getNombre() throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 1], false);
		}

        public boolean existsNombre() {

            try {
                return getNombre() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.Long getIAE() throws isf.servlets.InvalidRequest {
			// The value comes back as any Long. Nothing here checks the 1-or-0 range named in the
			// field description, and the same holds for getDOCE and getValidada.
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 2], false);
		}

        public boolean existsIAE() {

            try {
                return getIAE() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.Long getDOCE() throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 3], false);
		}

        public boolean existsDOCE() {

            try {
                return getDOCE() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.Long getValidada() throws isf.servlets.InvalidRequest {
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 4], false);
		}

        public boolean existsValidada() {

            try {
                return getValidada() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.String getCausa() throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 5], false);
		}

        public boolean existsCausa() {

            try {
                return getCausa() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.String getTipo() throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 6], false);
		}

        public boolean existsTipo() {

            try {
                return getTipo() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.String getSubtipo() throws isf.servlets.InvalidRequest {
			return (java.lang.String)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 7], false);
		}

        public boolean existsSubtipo() {

            try {
                return getSubtipo() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}

        public java.lang.Long getOptimistLock() throws isf.servlets.InvalidRequest {
			// Offset 8 is the last entry in the array, "optimistLock".
			return (java.lang.Long)readFieldValue(simpleDefinitions[ nInitialSimpleDefinition + 8], false);
		}

        public boolean existsOptimistLock() {

            try {
                return getOptimistLock() != null;
			} catch (isf.servlets.InvalidRequest ex) {
				return false;
			}
		}
	}
}
