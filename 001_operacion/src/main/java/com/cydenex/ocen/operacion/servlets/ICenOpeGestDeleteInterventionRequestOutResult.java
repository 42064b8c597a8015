package com.cydenex.ocen.operacion.servlets;

import isf.servlets.ExchangeStructure;
import isf.servlets.ExchangeVariable;
import isf.servlets.ExchangeVariable_Long;
import isf.servlets.IValidable;
import isf.servlets.InvalidResult;
import isf.servlets.Result;
import isf.servlets.StructureArrangerNudeImpl;

/**
 * Interfaz que contiene la definición de la de los servicios web
 */
public interface ICenOpeGestDeleteInterventionRequestOutResult extends Result, IValidable {

	/**
	 * Escribe el valor en el campo struct que recibe en la llamada el senvicio web.
	 * @param struct
	 * @throws InvalidResult	Esta excepción será lanzada cuando el resultado ya
	 *                  		haya sido congelado. 
	 */
	void setData( Data struct ) throws InvalidResult;

    /**
     * Interface con la definicion de la estructura anidada __CenOpeGestDeleteInterventionRequestOut__ y de los metodos set de los campos de las estructuras anidadas
     */
    class __CenOpeGestDeleteInterventionRequestOut__ extends ExchangeStructure {

        /**
         * Index de la primera posicion del array de definiciones complejas,
         * donde se encuentra una definicion de la siguiente estructura anidada.
         */
        private int nInitialComplexDefinition;

        /**
         * Contructor de la estructura.
         */
        protected __CenOpeGestDeleteInterventionRequestOut__( String strName, boolean bRepeatable, boolean bMandatory ) {
            // The flags go to super as mandatory then repeatable, the reverse of this
            // constructor's parameter order.
            super( strName, bMandatory, bRepeatable );
            // Data is the single complex entry at start plus 0, and setData writes to it.
            ExchangeStructure[] complexDefinitions= { new Data() };
            nInitialComplexDefinition= appendComplexDefinitions( complexDefinitions );
        }

        /**
         * Contructor por defecto.
         */
        public __CenOpeGestDeleteInterventionRequestOut__() {
            this( "CenOpeGestDeleteInterventionRequestOut", false, false );
            writeArranger( new StructureArrangerNudeImpl( this ) );
        }

        /**
         * Escribe el valor en el campo struct que recibe en la llamada el servicio web.
         * @param struct
         * @throws InvalidResult	Esta excepción será lanzada cuando el resultado ya
         *                  		haya sido congelado. 
         */
        public void setData( Data struct ) throws InvalidResult {
            // The instance is written first, then updateComplexStructure is called on the same
            // definition. Any new complex setter should keep this pairing and order.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( struct );
            // Here complexDefinitions is the inherited field that appendComplexDefinitions filled,
            // not the constructor's local array.
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

    }

    /**
     * Interface con la definicion de la estructura anidada Data y de los metodos set de los campos de las estructuras anidadas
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
         * Sets the value of the requested field from Data structure. Note
         * that this complex is of maximum cardinality 1, so it will be
         * automatically overwritten with this info.
         * @param struct		los datos de la estructura
         * @throws InvalidResult	Esta excepción será lanzada cuando el resultado ya
         *                  		haya sido congelado. 
         */
        public void setListadoSolicitudesIntervencion( ListadoSolicitudesIntervencion struct ) throws InvalidResult {
            // The instance is written first and the structure updated second, mirroring setData.
            readFinalStructureForWrite( nInitialComplexDefinition + 0 ).writeOnlyInstance( struct );
            updateComplexStructure( complexDefinitions[nInitialComplexDefinition + 0] );
        }

        /**
         * Interface con la definicion de la estructura anidada ListadoSolicitudesIntervencion y de los metodos set de los campos de las estructuras anidadas
         */
        public static class ListadoSolicitudesIntervencion extends ExchangeStructure {

            /**
             * Index de la primera posicion del array de definiciones simples,
             * donde se encuentra una definicion de un campo que forma parte de la estructura.
             */
            private int nInitialSimpleDefinition;

            /**
             * Contructor de la estructura.
             */
            protected ListadoSolicitudesIntervencion( String strName, boolean bRepeatable, boolean bMandatory ) {
                super( strName, bMandatory, bRepeatable );
                // InterventionRequestId is the only simple entry, at offset 0. Its values are
                // appended one by one rather than set once.
                ExchangeVariable[] simpleDefinitions= {  new ExchangeVariable_Long( "InterventionRequestId", "Id de la indisponibilidad de instalacion", true ),
                };
                nInitialSimpleDefinition= appendSimpleDefinitions( simpleDefinitions );
            }

            /**
             * Contructor por defecto.
             */
            public ListadoSolicitudesIntervencion() {
                this( "ListadoSolicitudesIntervencion", false, false );
                // The arranger is installed only here, after the definition is appended.
                writeArranger( new StructureArrangerNudeImpl( this ) );
            }

            /**
             * Appends the value of the requested field ---- from ---- structure
             * to the specific field instances. The given value will be added
             * into the content of the requested field.
             * @param InterventionRequestId		dato de la estructura.
             * @throws InvalidResult	Esta excepción será lanzada cuando el resultado ya
             *                  		haya sido congelado. 
             */
            public void addInterventionRequestId( long InterventionRequestId ) throws InvalidResult {
                // No duplicate check is made, so adding the same id twice stores it twice.
                appendFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], new Long(InterventionRequestId) );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
            }

            /**
             * Removes the specific field instance given by the index. The size of
             * the affected field will be automatically decremented.
             * @param i index of the instance to remove. 
             * @throws InvalidResult	Esta excepción será lanzada cuando el resultado ya
             *                  		haya sido congelado. 
             */
            public void removeInterventionRequestId( int i ) throws InvalidResult {
                // Removal is by position, not by value. For example, removing index 0 from [7, 9]
                // leaves [9] at index 0.
                removeFieldValueObj( simpleDefinitions[nInitialSimpleDefinition + 0], i );
                updateSimpleStructure( simpleDefinitions[nInitialSimpleDefinition + 0] );
            }

        }

    }

}
