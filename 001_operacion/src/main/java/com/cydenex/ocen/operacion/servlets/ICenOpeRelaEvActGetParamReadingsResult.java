/*
 * Builds the output structure of the CenOpeRelaEvActGetParamReadings service: a root holding one
 * readings_list, which in turn holds any number of repeatable reading_data records with ten scalar
 * fields each. Each constructor appends its child definitions and keeps the returned offset. Each
 * setter writes through that offset and then calls the matching update method for the same
 * definition. The two date setters on ReadingData convert the value using the user id from a
 * per-thread session kept on the root class, so that session must be set on the same thread before
 * any date is written.
 */
package com.cydenex.ocen.operacion.servlets;

import com.cydenex.ocen.bdi.comun.domain.CenBdiTimeZoneHelper;

/**
 * Interface de la estructura de datos de salida para el servicio "CenOpeRelaEvActGetParamReadings".
 *
 */
public interface ICenOpeRelaEvActGetParamReadingsResult extends isf.servlets.Result, isf.servlets.IValidable {

    /**
	 * Especifica el valor del campo para el elemento {@link ReadingsList}.
	 * @param myReadingsList un valor no <tt>null</tt>.
	 * @throws isf.servlets.InvalidResult si algún parámetro es nulo.
	 */
	public void setReadingsList( ReadingsList myReadingsList ) throws isf.servlets.InvalidResult;

    /**
     * Root structure of the result; it is package-private, so callers outside the package see it
     * only through the interface it backs.
     */
    static class __CenOpeRelaEvActGetParamReadings__ extends isf.servlets.ExchangeStructure3 {

		protected __CenOpeRelaEvActGetParamReadings__( String strName, boolean bRepeatable, boolean bMandatory ) {
			super( strName, bRepeatable, bMandatory );
            // The local array shadows the inherited complexDefinitions field;
            // appendComplexDefinitions adds these entries to the inherited list and returns where
            // they start.
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new ReadingsList()
            };
            // The stored offset is what setReadingsList adds to, so ReadingsList sits at
            // nInitialComplexDefinition + 0.
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
		}

        public __CenOpeRelaEvActGetParamReadings__() {
            // The root is neither repeatable nor mandatory; the arranger is installed only after
            // the delegated constructor has appended the child definitions.
            this( "CenOpeRelaEvActGetParamReadings", false, false );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
        }

        /**
         * This is a static field held per thread, so every instance of every structure in this file
         * shares one session per thread. The date setters of ReadingData read the user id from it.
         */
        static ThreadLocal<isf.servlets.Session> SESSION = new InheritableThreadLocal<isf.servlets.Session>() {
            // A thread that reads SESSION before any writeSession gets its own fresh Session;
            // because the holder is inheritable, a thread created later starts with its parent's
            // value.
            protected isf.servlets.Session initialValue() {
                return new isf.servlets.Session();
            }
        };

        /**
         * Replaces this thread's session for all instances, not just this one. Call it with a session
         * that holds the current user before any date is set on a ReadingData.
         */
        void writeSession( isf.servlets.Session session ) {
            SESSION.set(session);
        }

        /**
         * Returns the session of the calling thread, which is the same object the ReadingData date
         * setters read.
         */
        isf.servlets.Session readSession() { return SESSION.get(); }

        public void setReadingsList( ReadingsList myReadingsList ) throws isf.servlets.InvalidResult {
            // writeOnlyInstance puts the list in as the single instance of the non-repeatable
            // child; updateComplexStructure is then called on the same definition.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( myReadingsList );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        private int nInitialComplexDefinition;
    }

    /**
     * Mandatory, non-repeatable container whose only child is the repeatable ReadingData record.
     */
    public static class ReadingsList extends isf.servlets.ExchangeStructure3 {

        protected ReadingsList( String strName, boolean bRepeatable, boolean bMandatory ) {
            super( strName, bRepeatable, bMandatory );
            final isf.servlets.ExchangeStructure[] complexDefinitions = {
                new ReadingData()
            };
            nInitialComplexDefinition = appendComplexDefinitions( complexDefinitions );
        }

        public ReadingsList() {
            this( "readings_list", false, true );
            writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
        }

        public void addReadingData( ReadingData myReadingData ) throws isf.servlets.InvalidResult {
            // Each call adds one more ReadingData instance; the list keeps every record added.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).addInstance( myReadingData );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        public void removeReadingData( int nRecordIndex ) throws isf.servlets.InvalidResult {
            // nRecordIndex is a position among the records already added, not a reading id.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).removeInstance( nRecordIndex );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        private int nInitialComplexDefinition;

        public static class ReadingData extends isf.servlets.ExchangeStructure3 {

            protected ReadingData( String strName, boolean bRepeatable, boolean bMandatory ) {
                super( strName, bRepeatable, bMandatory );
                // The order of this array fixes the offsets the setters use: id_rela_ev_act is +0,
                // reference_date +1, reading_date +5 and ind_descripcion +9, so inserting or
                // reordering an entry shifts every setter after it.
                final isf.servlets.ExchangeVariable[] simpleDefinitions = {
                    new isf.servlets.ExchangeVariable_Long("id_rela_ev_act", "", true),
                    new isf.servlets.ExchangeVariable_DateTime("reference_date", "", true),
                    new isf.servlets.ExchangeVariable_Long("parameter_order", "", true),
                    new isf.servlets.ExchangeVariable_Long("parameter_code", "", true),
                    new isf.servlets.ExchangeVariable_String("parameter_desc", "", true),
                    new isf.servlets.ExchangeVariable_DateTime("reading_date", "", true),
                    new isf.servlets.ExchangeVariable_String("reading_value", ""),
                    new isf.servlets.ExchangeVariable_Long("unit_code", ""),
                    new isf.servlets.ExchangeVariable_String("unit_desc", ""),
                    new isf.servlets.ExchangeVariable_Int("ind_descripcion", "", true)
                };
                nInitialSimpleDefinition = appendSimpleDefinitions( simpleDefinitions );
            }

            public ReadingData() {
                // Records are repeatable and not mandatory, so a readings_list may hold many of
                // them.
                this( "reading_data", true, false );
                writeArranger( new isf.servlets.StructureArrangerNudeImpl2( this ) );
            }

            public void setIdRelaEvAct( long myIdRelaEvAct ) throws isf.servlets.InvalidResult {
                // The primitive is boxed because writeFieldValueObj takes an object; the same
                // applies to every long setter below.
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(myIdRelaEvAct) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
            }

            /**
             * The value stored is the converted date, not the one passed in. The conversion uses
             * the id of the user in the per-thread SESSION, so that session must be set first.
             */
            public void setReferenceDate( java.util.Date myReferenceDate ) throws isf.servlets.InvalidResult {
                //Convierte fecha a fecha cliente
                myReferenceDate = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myReferenceDate, __CenOpeRelaEvActGetParamReadings__.SESSION.get().getUser().getId() );
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 1], myReferenceDate );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 1] );
            }

            public void setParameterOrder( long myParameterOrder ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 2], new Long(myParameterOrder) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 2] );
            }

            public void setParameterCode( long myParameterCode ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 3], new Long(myParameterCode) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 3] );
            }

            public void setParameterDesc( String myParameterDesc ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 4], myParameterDesc );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 4] );
            }

            public void setReadingDate( java.util.Date myReadingDate ) throws isf.servlets.InvalidResult {
                //Convierte fecha a fecha cliente
                myReadingDate = CenBdiTimeZoneHelper.getInstance().convertToClientDate(myReadingDate, __CenOpeRelaEvActGetParamReadings__.SESSION.get().getUser().getId() );
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 5], myReadingDate );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 5] );
            }

            public void setReadingValue( String myReadingValue ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 6], myReadingValue );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 6] );
            }

            public void setUnitCode( long myUnitCode ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 7], new Long(myUnitCode) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 7] );
            }

            public void setUnitDesc( String myUnitDesc ) throws isf.servlets.InvalidResult {
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 8], myUnitDesc );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 8] );
            }

            public void setIndDescripcion( int myIndDescripcion ) throws isf.servlets.InvalidResult {
                // Boxed as Integer rather than Long because ind_descripcion is declared with
                // ExchangeVariable_Int, unlike the other numeric fields.
                writeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 9], new Integer(myIndDescripcion) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 9] );
            }

            private int nInitialSimpleDefinition;
        }

    }
}
