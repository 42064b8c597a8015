package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que contiene la definición de la de los servicios web
 */
public interface ICenOpeGestDeleteInterventionRequestInRequest extends Request, IValidable {
	
	/**
	 * Returns the value of the requested field from root structure.
	 * @return	Data
	 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
	 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
	 */
	Data getData() throws InvalidRequest;
	
    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestDeleteInterventionRequestIn__ y de los metodos get de los campos de las estructuras anidadas
     */
    class __CenOpeGestDeleteInterventionRequestIn__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestDeleteInterventionRequestIn__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags reach super as mandatory then repeatable, the reverse of this
            // constructor's own parameter order.
            super( strName, bMandatory, bRepeatable );
            // Building the root eagerly builds the whole template chain: Data, then
            // ListadoSolicitudesIntervencion, then ItemSolicitud.
            ExchangeStructure[] complexDefinitions= { new Data() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestDeleteInterventionRequestIn__() {
            this( "CenOpeGestDeleteInterventionRequestIn", false, false );
            // The arranger is installed only in the default constructor, after the definitions are
            // appended.
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested instance (an instance is repeated n times) from final structure.
         * @return	Data
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         */
        public Data getData() throws InvalidRequest {
            // Only instance 0 of Data is returned.
            return (Data) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
        }

    }

    /**
     * Interface con la definicion de la estructura anidada Data y de los metodos get de los campos de las estructuras anidadas
     */
    class Data extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected Data( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The same swapped flag order is passed to super here.
            super( strName, bMandatory, bRepeatable );
            // Data holds no simple fields. Its only content is the list structure at complex
            // offset 0.
            ExchangeStructure[] complexDefinitions= { new ListadoSolicitudesIntervencion() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public Data() {
            this( "Data", false, false );
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Returns the value of the requested instance (an instance is repeated n times) from final structure.
         * @return	ListadoSolicitudesIntervencion
         * @throws InvalidRequest	Esta excepcion será lanzada cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         */
        public ListadoSolicitudesIntervencion getListadoSolicitudesIntervencion() throws InvalidRequest {
            // Only instance 0 of the list is read. The individual items are reached through
            // getItemSolicitud.
            return (ListadoSolicitudesIntervencion) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
        }

        /**
         * Interface con la definicion de la estructura anidada ListadoSolicitudesIntervencion y de los metodos get de los campos de las estructuras anidadas
         */
        public static class ListadoSolicitudesIntervencion extends ExchangeStructure {

            /**
             * Index de la primera posicion del array de definiciones complejas,
             * donde se encuentra una definicion de la siguiente estructura anidada.
             */
            private int nInitialComplexDefinition;

            /**
             * Contructor de la estructura.
             */
            protected ListadoSolicitudesIntervencion( String strName, boolean bRepeatable, boolean bMandatory ) {
                // The flags are swapped on the way to super, as in the other structures.
                super( strName, bMandatory, bRepeatable );
                // ItemSolicitud is the only complex entry, so both the count and the item getters
                // use start plus 0.
                ExchangeStructure[] complexDefinitions= { new ItemSolicitud() };
                nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
            }

            /**
             * Contructor por defecto.
             */
            public ListadoSolicitudesIntervencion() {
                this( "ListadoSolicitudesIntervencion", false, false );
                writeArranger( new StructureArrangerNudeImpl( this ) );
            }

            /**
             * Returns the number of instances of itemSolicitud in the final structure.
             * @return	numero de ocurrencias de itemSolicitud
             * @throws InvalidRequest	Esta excepcion será lanzada cuando no haya
             *                  		ninguna ocurrencia de la estructura y sea mandatoria.
             */
            public int getItemSolicitudCount() throws InvalidRequest {
                // The count comes from the same definition that getItemSolicitud indexes. For
                // example, with 2 items, valid calls are getItemSolicitud(0) and
                // getItemSolicitud(1).
                return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
            }

            /**
             * Returns the value of the requested instance (an instance is repeated n times) from final structure.
             * @param i	Indice de la ocurrencia del elemento deseado
             * @return	itemSolicitud
             * @throws InvalidRequest	Esta excepcion será lanzada cuando no haya
             *                  		ninguna ocurrencia de la estructura y sea mandatoria.
             */
            public ItemSolicitud getItemSolicitud( int i ) throws InvalidRequest {
                // The caller picks the instance index, unlike the single-instance getters above.
                return (ItemSolicitud) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( i );
            }

            /**
             * Interface con la definicion de la estructura anidada ItemSolicitud y de los metodos get de los campos de las estructuras anidadas
             */
            public static class ItemSolicitud extends ExchangeStructure {

                /**
                 * Index de la primera posicion del array de definiciones simples,
                 * donde se encuentra una definicion de un campo que forma parte de la estructura.
                 */
                private int nInitialSimpleDefinition;

                /**
                 * Contructor de la estructura.
                 */
                protected ItemSolicitud( String strName, boolean bRepeatable, boolean bMandatory ) {
                    // The swapped flag order applies here as well.
                    super( strName, bMandatory, bRepeatable );
                    // Offsets: id_intervention_request 0, optimistLock 1.
                    ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "id_intervention_request", "", true ),
                    		
                    		new ExchangeVariable_Long( "optimistLock", "", true ),
                    		
                    };
                    nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
                }

                /**
                 * Contructor por defecto.
                 */
                public ItemSolicitud() {
                    // The flags are true then true here, unlike the enclosing structures. The
                    // registered name starts lowercase, unlike the class name.
                    this( "itemSolicitud", true, true );
                    writeArranger( new StructureArrangerNudeImpl( this ) );
                }

                /**
                 * Returns the value of the requested field from ------ structure.
                 * @return	Long
                 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
                 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
                 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
                 */
                public Long getIdInterventionRequest() throws InvalidRequest {
                    // Read with false and returned as Long without unboxing, so a null value
                    // passes through to the caller instead of throwing.
                    return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], false );
                }

                /**
                 * Returns the value of the requested field from ------ structure.
                 * @return	Long
                 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
                 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
                 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
                 */
                public Long getOptimistLock() throws InvalidRequest {
                    // The same nullable Long read is done at offset 1.
                    return (Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], false );
                }
                
                
            }

        }

    }

}
