package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidRequest;
import isf.servlets.Request;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interface con la definicion de la estructura inicio y de los metodos get de los campos de las estructuras anidadas
 */
public interface ICenOpeGestAssociateVertidoRequest extends Request, IValidable {
	
	/**
	 * Returns the value of the requested field from root structure.
	 * @return	Data
	 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
	 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
	 */
	Data getData() throws InvalidRequest;
	
    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestAssociateVertido__ y de los metodos get de los campos de las estructuras anidadas
     */
    class __CenOpeGestAssociateVertido__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestAssociateVertido__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags go to super as mandatory then repeatable, the reverse of this
            // constructor's parameter order.
            super( strName, bMandatory, bRepeatable );
            // The whole template tree is built eagerly here: Data builds ListadoVertidos, which
            // builds ItemVertido.
            ExchangeStructure[] complexDefinitions= { new Data() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestAssociateVertido__() {
            this( "CenOpeGestAssociateVertido", false, false );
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
         * Index de la primera posicion del array de definiciones simples,
         * donde se encuentra una definicion de un campo que forma parte de la estructura.
         */
        private int nInitialSimpleDefinition;
        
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
            // Offsets: id_indisp_inst 0, optimistLock 1. Both long getters rely on this order.
            ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "id_indisp_inst", "", true ),
                    
                    new ExchangeVariable_Long( "optimistLock", "", true ),
                    
            };
            // Simple and complex definitions keep separate start indices, so appending both in one
            // constructor does not shift either set of offsets.
            nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
            // This field shadows nothing outside Data. It is distinct from the root's field of the
            // same name.
            ExchangeStructure[] complexDefinitions= { new ListadoVertidos() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public Data() {
            this( "Data", false, false );
            // The arranger comes after both kinds of definition have been appended.
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }
        
        /**
         * Returns the value of the requested instance (an instance is repeated n times) from final structure.
         * @return	ListadoVertidos
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         */
        public ListadoVertidos getListadoVertidos() throws InvalidRequest {
            // Only instance 0 of ListadoVertidos is read. The individual items are reached through
            // getItemVertido.
            return (ListadoVertidos) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( 0 );
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getIdIndispInst() throws InvalidRequest {
            // The longValue() call throws NullPointerException if the read yields null.
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).longValue();
        }

        /**
         * Returns the value of the requested field from ------ structure.
         * @return	long
         * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
         *                  		ninguna ocurrencia de la estructura y sea mandatoria.
         * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
         */
        public long getOptimistLock() throws InvalidRequest {
            // Offset 1 is optimistLock. This is a different field from ItemVertido's optimistLock,
            // which lives in its own structure.
            return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], true )).longValue();
        }
        
        /**
         * Interface con la definicion de la estructura anidada ListadoVertidos y de los metodos get de los campos de las estructuras anidadas
         */
        public static class ListadoVertidos extends ExchangeStructure {

            /**
             * Index de la primera posicion del array de definiciones complejas,
             * donde se encuentra una definicion de la siguiente estructura anidada.
             */
            private int nInitialComplexDefinition;

            /**
             * Contructor de la estructura.
             */
            protected ListadoVertidos( String strName, boolean bRepeatable, boolean bMandatory ) {
                // The flags are swapped on the way to super, as in the other structures.
                super( strName, bMandatory, bRepeatable );
                // ItemVertido is the only complex entry, so it sits at start plus 0.
                ExchangeStructure[] complexDefinitions= { new ItemVertido() };
                nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
            }

            /**
             * Contructor por defecto.
             */
            public ListadoVertidos() {
                this( "ListadoVertidos", false, false );
                // The arranger is installed after ItemVertido is appended.
                writeArranger( new StructureArrangerNudeImpl( this ) );
            }
            
            /**
             * Returns the number of instances of itemVertido in the final structure.
             * @return	numero de ocurrencias de itemVertido
             * @throws InvalidRequest	Esta excepcion será lanzada cuando no haya
             *                  		ninguna ocurrencia de la estructura y sea mandatoria.
             */
            public int getItemVertidoCount() throws InvalidRequest {
                // The count is read from the same definition that getItemVertido indexes, so the
                // two stay consistent. Use it to bound the loop: with 3 items, i runs 0, 1, 2.
                return readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstanceCount();
            }

            /**
             * Returns the value of the requested instance (an instance is repeated n times) from final structure.
             * @param i	Indice de la ocurrencia del elemento deseado
             * @return	itemVertido
             * @throws InvalidRequest	Esta excepcion será lanzada cuando no haya
             *                  		ninguna ocurrencia de la estructura y sea mandatoria.
             */
            public ItemVertido getItemVertido( int i ) throws InvalidRequest {
                // Unlike the getData getters, the caller chooses which instance to read.
                return (ItemVertido) readFinalStructureForRead( nInitialComplexDefinition + 0 ).readInstance( i );
            }

            /**
             * Interface con la definicion de la estructura anidada ItemVertido y de los metodos get de los campos de las estructuras anidadas
             */
            public static class ItemVertido extends ExchangeStructure {

                /**
                 * Index de la primera posicion del array de definiciones simples,
                 * donde se encuentra una definicion de un campo que forma parte de la estructura.
                 */
                private int nInitialSimpleDefinition;
                
                /**
                 * Contructor de la estructura.
                 */
                protected ItemVertido( String strName, boolean bRepeatable, boolean bMandatory ) {
                    // The swapped flag order applies here as well.
                    super( strName, bMandatory, bRepeatable );
                    // Offsets: id_vertido 0, optimistLock 1.
                    ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "id_vertido", "", true ),
                            
                            new ExchangeVariable_Long( "optimistLock", "", true ),
                            
                    };
                    nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
                }

                /**
                 * Contructor por defecto.
                 */
                public ItemVertido() {
                    // The flags are true then true here, unlike the false, false used by the
                    // enclosing structures. The name starts lowercase, unlike the class name.
                    this( "itemVertido", true, true );
                    writeArranger( new StructureArrangerNudeImpl( this ) );
                }

                /**
                 * Returns the value of the requested field from ------ structure.
                 * @return	idVertido
                 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
                 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
                 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
                 */
                public long getIdVertido() throws InvalidRequest {
                    // The longValue() call throws NullPointerException if the read yields null.
                    return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 0], true )).longValue();
                }

                /**
                 * Returns the value of the requested field from ------ structure.
                 * @return	optimistLock
                 * @throws InvalidRequest	deib ser lanzada esta excepcion cuando no haya
                 *                  		ninguna ocurrencia de la estructura y sea mandatoria.
                 * @throws InvalidRequest	Cuando la request no es valida, por fichero corrupto.
                 */
                public long getOptimistLock() throws InvalidRequest {
                    // Offset 1 within this item's own definitions.
                    return ((Long) readFieldValue( simpleDefinitions[nInitialSimpleDefinition + 1], true )).longValue();
                }
                
            }

        }
        
    }

}
